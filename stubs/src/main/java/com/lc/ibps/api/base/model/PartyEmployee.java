// Stand-in for the framework's PartyEmployee model type (a marker: the tree calls no member on it).
package com.lc.ibps.api.base.model;

public interface PartyEmployee {
}
