package com.melrevan.android.good.api.snapshot;

public class SnapShotMapper {
}
