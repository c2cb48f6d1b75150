/*
 * Declares no members; WordCardFragment implements it as a marker type.
 */
package com.garvira.ecdict.fragment.practice;

public interface WordInterfaceFragment {
}
