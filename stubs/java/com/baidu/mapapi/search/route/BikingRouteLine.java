// Stand-in for Baidu map SDK: one cycling route: its distance (m), duration (s), ends and steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BikingRouteLine {
  int distance;
  int duration;
  LatLng starting;
  LatLng terminal;
  final List<BikingStep> steps = new ArrayList<>();

  public int getDistance() {
    return distance;
  }

  public int getDuration() {
    return duration;
  }

  public LatLng getStartingLocation() {
    return starting;
  }

  public LatLng getTerminalLocation() {
    return terminal;
  }

  public List<BikingStep> getAllStep() {
    return steps;
  }

  public static class BikingStep {
    final List<LatLng> wayPoints = new ArrayList<>();
    int distance;

    public List<LatLng> getWayPoints() {
      return wayPoints;
    }

    public int getDistance() {
      return distance;
    }
  }
}
