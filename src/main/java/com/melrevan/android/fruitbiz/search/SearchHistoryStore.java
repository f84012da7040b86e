package com.melrevan.android.fruitbiz.search;

public class SearchHistoryStore {
}
