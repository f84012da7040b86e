package com.melrevan.android.fruit.project.snapshot;

public class SnapShotFieldMapper {
}
