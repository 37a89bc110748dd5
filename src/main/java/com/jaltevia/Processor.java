package com.jaltevia;

import com.jaltevia.model.PaymentMethod;
import com.jaltevia.model.Transaction;
import com.jaltevia.model.TransactionOptions;

import java.util.Map;

/**
 *
 * Interface for transaction processor implementations.
 *
 */
public interface Processor { 

  /**
   *
   * Search for existing payment instrument.
   *
   * @param paymentMethodId paymentMethodId
   * @return Payment Method
   */
  public PaymentMethod find(String paymentMethodId);

  /**
   *
   * Load PaymentMethod from params.
   *
   * @param params Map<String, String>
   * @return PaymentMethod
   */
  public PaymentMethod load(Map<String, String> params); 

  /**
   *
   * Relate a payment method instance to customer.
   *
   * @param paymentMethod PaymentMethod
   * @return PaymentMethod
   */
  public PaymentMethod save(PaymentMethod paymentMethod); 

  /**
   *
   * Retain a customer payment method.
   *
   * @param paymentMethod paymentMethod
   * @return PaymentMethod
   */
  public PaymentMethod retain(PaymentMethod paymentMethod);

  /**
   *
   * Dissolve a customer payment relationship.
   *
   * @param paymentMethod paymentMethod
   * @return PaymentMethod
   */
  public PaymentMethod redact(PaymentMethod paymentMethod);

  /**
   *
   * A purchase transaction authorizes and captures a payment instrument of
   * real, liquid currency for a given amount.
   *
   * @param paymentMethodId paymentMethodId
   * @param amount amount
   * @param options options
   * @return Transaction a transaction instance
   */
  public Transaction purchase(String paymentMethodId, double amount, 
                              TransactionOptions options);

  /**
   *
   * An authorization freezes the customer payment method and optionally debits 
   * the prescribed amount. By definition, this places the transaction into a 
   * pending state.
   *
   * @param paymentMethodId paymentMethodId
   * @param amount amount
   * @param options options
   * @return Transaction a transaction instance
   */
  public Transaction authorize(String paymentMethodId, double amount, 
                               TransactionOptions options);

}
