package com.ixlera.sdk.content.model.recommendation;

/**
 * How the filters of a recommendation request are combined; sent as the constant's name.
 */
public enum FiltersJoinerRule {
    AND,
    OR
}
