package com.melrevan.android.fruit.project.list.solitaire;

public class SolitaireOrderFilter {
}
