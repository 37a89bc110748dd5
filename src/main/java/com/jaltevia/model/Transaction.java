package com.jaltevia.model;

/**
 *
 * A payment transaction.
 *
 * @param id id
 * @param amount amount
 * @param state state
 */
public record Transaction(String id, Double amount, String state) {
}
