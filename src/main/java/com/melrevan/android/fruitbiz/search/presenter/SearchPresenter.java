package com.melrevan.android.fruitbiz.search.presenter;

public class SearchPresenter {
}
