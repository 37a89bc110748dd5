/*
 * Keeps payment methods and transactions in two maps so payments can run without a gateway.
 * Purchase and authorize require a saved payment method, then store a new transaction. The
 * anonymous transaction handler changes a transaction by storing a replacement under the same id,
 * so later calls see only its latest state.
 */
package com.jaltevia;

import com.jaltevia.model.PaymentMethod;
import com.jaltevia.model.Transaction;
import com.jaltevia.model.TransactionOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 *
 * Processor that keeps payment methods and transactions in memory, in place
 * of a payment gateway.
 *
 */
public class InMemoryProcessor implements Processor {

  /**
   * Only saved payment methods are held here, keyed by id; load alone adds nothing, so find
   * returns null until save runs.
   */
  private final Map<String, PaymentMethod> paymentMethods = new HashMap<>();

  private final Map<String, Transaction> transactions = new HashMap<>();

  private final PaymentTransaction paymentTransaction =
      new PaymentTransaction() {

    public Transaction find(String transactionId) {
      return transactions.get(transactionId);
    }

    public Transaction capture(Transaction transaction, Double amount,
                               TransactionOptions options) {
      // The stored copy must still be pending, so a purchase or an already captured authorization
      // throws; the captured amount replaces the authorized one, e.g. 20 becomes 15.
      kept(transaction, "pending");
      return keep(transaction.id(), amount, "succeeded");
    }

    public Transaction voidOperation(Transaction transaction,
                                     TransactionOptions options) {
      return keep(transaction.id(), transaction.amount(), "voided");
    }

    public Transaction credit(Transaction transaction, Double amount,
                              TransactionOptions options) {
      Transaction kept = kept(transaction, "succeeded");
      // Subtracts from the stored amount, not the caller's copy: a 10 sale credited 3 is stored as
      // 7, so repeated credits keep lowering it.
      return keep(kept.id(), kept.amount() - amount, "succeeded");
    }

    // Reads the current record by id, so a stale caller copy is checked against the latest state;
    // throws if the id is unknown or in another state.
    private Transaction kept(Transaction transaction, String state) {
      Transaction kept = find(transaction.id());
      if (kept == null || !kept.state().equals(state)) {
        throw new IllegalStateException("Transaction is not " + state);
      }
      return kept;
    }
  };

  public PaymentTransaction getPaymentTransaction() {
    return paymentTransaction;
  }

  public PaymentMethod find(String paymentMethodId) {
    return paymentMethods.get(paymentMethodId);
  }

  public PaymentMethod load(Map<String, String> params) {
    // Each call makes a new random id and an unretained method; nothing is stored.
    return new PaymentMethod(UUID.randomUUID().toString(), params, false);
  }

  public PaymentMethod save(PaymentMethod paymentMethod) {
    paymentMethods.put(paymentMethod.id(), paymentMethod);
    return paymentMethod;
  }

  public PaymentMethod retain(PaymentMethod paymentMethod) {
    return save(new PaymentMethod(paymentMethod.id(), paymentMethod.data(),
                                  true));
  }

  /**
   * Returns a copy with empty data after dropping the stored entry.
   */
  public PaymentMethod redact(PaymentMethod paymentMethod) {
    paymentMethods.remove(paymentMethod.id());
    return new PaymentMethod(paymentMethod.id(), Map.of(), false);
  }

  public Transaction purchase(String paymentMethodId, double amount,
                              TransactionOptions options) {
    return transact(paymentMethodId, amount, "succeeded");
  }

  public Transaction authorize(String paymentMethodId, double amount,
                               TransactionOptions options) {
    return transact(paymentMethodId, amount, "pending");
  }

  private Transaction transact(String paymentMethodId, double amount,
                               String state) {
    // An unsaved or unknown id is rejected, with the id as the message.
    if (find(paymentMethodId) == null) {
      throw new IllegalArgumentException(paymentMethodId);
    }
    return keep(UUID.randomUUID().toString(), amount, state);
  }

  private Transaction keep(String id, Double amount, String state) {
    Transaction transaction = new Transaction(id, amount, state);
    transactions.put(id, transaction);
    return transaction;
  }

}
