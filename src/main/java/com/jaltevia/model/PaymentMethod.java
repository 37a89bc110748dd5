package com.jaltevia.model;

import java.util.Map;

/**
 *
 * A customer payment instrument.
 *
 * @param id id
 * @param data the details it was loaded from
 * @param retained retained
 */
public record PaymentMethod(String id, Map<String, String> data,
                            boolean retained) {
}
