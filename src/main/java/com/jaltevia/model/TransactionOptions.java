package com.jaltevia.model;

/**
 *
 * Options of a transaction.
 *
 */
public class TransactionOptions {
}
