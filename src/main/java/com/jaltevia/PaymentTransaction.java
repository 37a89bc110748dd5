package com.jaltevia;

import com.jaltevia.model.Transaction;
import com.jaltevia.model.TransactionOptions;

/**
 *
 * Interface for transaction workflow.
 *
 */
public interface PaymentTransaction {

  /**
   *
   * Locate an existing transaction.
   *
   * @param transactionId transaction id
   * @return Transaction
   */
  public Transaction find(String transactionId);


  /**
   *
   * Captures a previously authorized transaction for cash funding.
   *
   * @param transaction Transaction
   * @param amount Double
   * @param options TransactionOptions
   * @return Transaction
   */
  public Transaction capture(Transaction transaction, Double amount, 
                             TransactionOptions options);

  /**
   *
   * Nullifies a previous transaction, effectively reversing it in full.
   *
   * @param transaction Transaction
   * @param options TransactionOptions
   * @return Transaction
   */
  public Transaction voidOperation(Transaction transaction, 
                                   TransactionOptions options);

  /**
   *
   * A credit balances a previous transaction by applying the given amount
   * to the original transaction.
   *
   * @param transaction Transaction
   * @param amount Double
   * @param options TransactionOptions
   * @return Transaction
   */
  public Transaction credit(Transaction transaction, Double amount, 
                            TransactionOptions options);

}
