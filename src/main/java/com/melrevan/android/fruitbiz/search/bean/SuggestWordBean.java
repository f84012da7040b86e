/*
 * Serializable holder for one suggested search word, with accessors, equals, hashCode and toString
 * generated by Lombok.
 */
package com.melrevan.android.fruitbiz.search.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SuggestWordBean  implements Serializable {

    private String suggestWord;
}
