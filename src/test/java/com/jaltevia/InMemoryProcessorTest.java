/*
 * Each test gets a fresh processor and checks the payment method lifecycle and the transaction
 * rules: purchases need a saved method, credit lowers the stored amount, and capture accepts a
 * pending authorization once.
 */
package com.jaltevia;

import static org.junit.Assert.*;

import com.jaltevia.model.PaymentMethod;
import com.jaltevia.model.Transaction;
import com.jaltevia.model.TransactionOptions;
import java.util.Map;
import org.junit.Test;

public class InMemoryProcessorTest {

  private final InMemoryProcessor processor = new InMemoryProcessor();
  private final PaymentTransaction tx = processor.getPaymentTransaction();
  private final TransactionOptions options = new TransactionOptions();
  /**
   * Loaded but not saved, so each test starts with the card absent.
   */
  private final PaymentMethod card = processor.load(Map.of("number", "4111"));

  @Test
  public void paymentMethodJobs() {
    assertEquals("4111", card.data().get("number"));
    assertFalse(card.retained());
    assertNull(processor.find(card.id()));
    processor.save(card);
    assertEquals(card, processor.find(card.id()));
    assertTrue(processor.retain(card).retained());
    assertTrue(processor.redact(card).data().isEmpty());
    assertNull(processor.find(card.id()));
  }

  @Test
  public void transactionJobs() {
    assertThrows(IllegalArgumentException.class,
        () -> processor.purchase(card.id(), 10, options));
    processor.save(card);
    Transaction sale = processor.purchase(card.id(), 10, options);
    assertEquals(sale, tx.find(sale.id()));
    // 10 minus 3 gives 7; the sale stays succeeded, so capturing it fails next.
    assertEquals(7.0, tx.credit(sale, 3.0, options).amount(), 0);
    assertThrows(IllegalStateException.class,
        () -> tx.capture(sale, 10.0, options));
    Transaction auth = processor.authorize(card.id(), 20, options);
    assertEquals("succeeded", tx.capture(auth, 15.0, options).state());
    // The first capture stored a succeeded record under the same id, so it is no longer pending.
    assertThrows(IllegalStateException.class,
        () -> tx.capture(auth, 15.0, options));
    assertEquals("voided", tx.voidOperation(auth, options).state());
  }
}
