/*
 * Writes PaymentRecord objects into the ObjectBox store through a native cursor handle. put reads
 * every stored field from the entity and sends them in five collect calls, each pairing a property
 * id from PaymentRecord_ with a value. Only the last call carries the entity id and returns the id
 * the store assigned, which is then set on the entity. Factory lets PaymentRecord_ hand out new
 * cursors per transaction, and ID_GETTER serves getId.
 */
package kr.co.lanrofen.terminal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor implementation for "PaymentRecord".
 */
public final class PaymentRecordCursor extends Cursor<PaymentRecord> {
  /**
   * The getter shared with PaymentRecord_; getId below delegates to it and so returns whatever the
   * entity's own getId holds.
   */
  private static final PaymentRecord_.PaymentRecordIdGetter ID_GETTER = PaymentRecord_.__ID_GETTER;

  /**
   * Property ids are copied once from PaymentRecord_ when the class loads; for example
   * __ID_specifierNo is 32, the id specifierNo has in both PaymentRecord_ and MyObjectBox.
   */
  private static final int __ID_payReqData = PaymentRecord_.payReqData.id;
  private static final int __ID_payResData = PaymentRecord_.payResData.id;
  private static final int __ID_cancelReqData = PaymentRecord_.cancelReqData.id;
  private static final int __ID_cancelResData = PaymentRecord_.cancelResData.id;
  private static final int __ID_payHeaderJson = PaymentRecord_.payHeaderJson.id;
  private static final int __ID_payDataJson = PaymentRecord_.payDataJson.id;
  private static final int __ID_cancelHeaderJson = PaymentRecord_.cancelHeaderJson.id;
  private static final int __ID_cancelDataJson = PaymentRecord_.cancelDataJson.id;
  private static final int __ID_paidDate = PaymentRecord_.paidDate.id;
  private static final int __ID_cancelledDate = PaymentRecord_.cancelledDate.id;
  private static final int __ID_specifierNo = PaymentRecord_.specifierNo.id;
  private static final int __ID_phoneNumber = PaymentRecord_.phoneNumber.id;
  private static final int __ID_studentName = PaymentRecord_.studentName.id;
  private static final int __ID_memoOpened = PaymentRecord_.memoOpened.id;
  private static final int __ID_memoClosed = PaymentRecord_.memoClosed.id;
  private static final int __ID_initialDigitalReceiptSentForClassOrg = PaymentRecord_.initialDigitalReceiptSentForClassOrg.id;
  private static final int __ID_initialDigitalReceiptSentForCustomer = PaymentRecord_.initialDigitalReceiptSentForCustomer.id;
  private static final int __ID_syncFailedWhen = PaymentRecord_.syncFailedWhen.id;
  private static final int __ID_syncFailedBy = PaymentRecord_.syncFailedBy.id;
  private static final int __ID_syncFailedMessage = PaymentRecord_.syncFailedMessage.id;
  private static final int __ID_lastSynced = PaymentRecord_.lastSynced.id;
  private static final int __ID_lastUpdated = PaymentRecord_.lastUpdated.id;
  private static final int __ID_aacode = PaymentRecord_.aacode.id;
  private static final int __ID_ssaid = PaymentRecord_.ssaid.id;
  private static final int __ID_posEstablished = PaymentRecord_.posEstablished.id;
  private static final int __ID_catId = PaymentRecord_.catId.id;
  private static final int __ID_pprsCode = PaymentRecord_.pprsCode.id;

  public PaymentRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PaymentRecord_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(PaymentRecord entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts the given Entity in the database.
   * <p>
   * The ID returned by the database is set on the entity object.
   *
   * @return The ID of the entity (new or existing).
   */
  @Override
  public long put(PaymentRecord entity) {
    // Each nullable value goes with its property id only when it is non-null; a null value goes
    // with id 0, the id also used for the unused slots in these calls.
    String payReqData = entity.getPayReqData();
    int __id1 = payReqData != null ? __ID_payReqData : 0;
    String payResData = entity.getPayResData();
    int __id2 = payResData != null ? __ID_payResData : 0;
    String cancelReqData = entity.getCancelReqData();
    int __id3 = cancelReqData != null ? __ID_cancelReqData : 0;
    String cancelResData = entity.getCancelResData();
    int __id4 = cancelResData != null ? __ID_cancelResData : 0;
    // Each collect400000 call takes four id and string pairs, so sixteen of the nineteen strings
    // travel in four calls and the last three go with the numbers in collect313311. The first call
    // is the only one to pass 1 in its third argument.
    collect400000(cursor, 0, 1, __id1, payReqData, __id2, payResData, __id3, cancelReqData, __id4, cancelResData);
    String payHeaderJson = entity.getPayHeaderJson();
    int __id5 = payHeaderJson != null ? __ID_payHeaderJson : 0;
    String payDataJson = entity.getPayDataJson();
    int __id6 = payDataJson != null ? __ID_payDataJson : 0;
    String cancelHeaderJson = entity.getCancelHeaderJson();
    int __id7 = cancelHeaderJson != null ? __ID_cancelHeaderJson : 0;
    String cancelDataJson = entity.getCancelDataJson();
    int __id8 = cancelDataJson != null ? __ID_cancelDataJson : 0;
    collect400000(cursor, 0, 0, __id5, payHeaderJson, __id6, payDataJson, __id7, cancelHeaderJson, __id8, cancelDataJson);
    String specifierNo = entity.getSpecifierNo();
    int __id9 = specifierNo != null ? __ID_specifierNo : 0;
    String phoneNumber = entity.getPhoneNumber();
    int __id10 = phoneNumber != null ? __ID_phoneNumber : 0;
    String studentName = entity.getStudentName();
    int __id11 = studentName != null ? __ID_studentName : 0;
    String memoOpened = entity.getMemoOpened();
    int __id12 = memoOpened != null ? __ID_memoOpened : 0;
    collect400000(cursor, 0, 0, __id9, specifierNo, __id10, phoneNumber, __id11, studentName, __id12, memoOpened);
    String memoClosed = entity.getMemoClosed();
    int __id13 = memoClosed != null ? __ID_memoClosed : 0;
    String syncFailedBy = entity.getSyncFailedBy();
    int __id14 = syncFailedBy != null ? __ID_syncFailedBy : 0;
    String syncFailedMessage = entity.getSyncFailedMessage();
    int __id15 = syncFailedMessage != null ? __ID_syncFailedMessage : 0;
    String aacode = entity.getAacode();
    int __id16 = aacode != null ? __ID_aacode : 0;
    collect400000(cursor, 0, 0, __id13, memoClosed, __id14, syncFailedBy, __id15, syncFailedMessage, __id16, aacode);
    String ssaid = entity.getSsaid();
    int __id17 = ssaid != null ? __ID_ssaid : 0;
    String catId = entity.getCatId();
    int __id18 = catId != null ? __ID_catId : 0;
    String pprsCode = entity.getPprsCode();
    int __id19 = pprsCode != null ? __ID_pprsCode : 0;
    Long lastSynced = entity.getLastSynced();
    int __id20 = lastSynced != null ? __ID_lastSynced : 0;
    // The three remaining strings go here with one empty string slot. lastSynced is unboxed only
    // when non-null, because the conditional evaluates just the chosen branch and unboxing a null
    // Long would throw. lastUpdated and posEstablished are primitive and always written, the two
    // booleans go as 1 or 0, and the trailing zero-id slots are unused.
    collect313311(cursor, 0, 0, __id17, ssaid, __id18, catId, __id19, pprsCode, 0, null, __id20, __id20 != 0 ? lastSynced : 0, __ID_lastUpdated, entity.getLastUpdated(), __ID_posEstablished, entity.getPosEstablished(), __ID_initialDigitalReceiptSentForClassOrg, entity.getInitialDigitalReceiptSentForClassOrg() ? 1 : 0, __ID_initialDigitalReceiptSentForCustomer, entity.getInitialDigitalReceiptSentForCustomer() ? 1 : 0, 0, 0, 0, 0.0f, 0, 0.0);
    // Dates are stored as epoch milliseconds from getTime, which is called only behind the null
    // check; a null date goes with id 0 and the value 0.
    Date paidDate = entity.getPaidDate();
    int __id21 = paidDate != null ? __ID_paidDate : 0;
    Date cancelledDate = entity.getCancelledDate();
    int __id22 = cancelledDate != null ? __ID_cancelledDate : 0;
    Date syncFailedWhen = entity.getSyncFailedWhen();
    int __id23 = syncFailedWhen != null ? __ID_syncFailedWhen : 0;
    // This call passes 2 where the first passed 1, takes the entity's current id and returns the
    // id the store assigned, so it stays last after every other field has been collected.
    long __assignedId = collect004000(cursor, entity.getId(), 2, __id21, __id21 != 0 ? paidDate.getTime() : 0, __id22, __id22 != 0 ? cancelledDate.getTime() : 0, __id23, __id23 != 0 ? syncFailedWhen.getTime() : 0, 0, 0);
    // Setting the returned id on the entity lets the caller's object carry the id the store used
    // for it.
    entity.setId(__assignedId);
    return __assignedId;
  }

  /**
   * Returned by PaymentRecord_.getCursorFactory; each call wraps the given transaction and native
   * handle in a new cursor.
   */
  static final class Factory implements CursorFactory<PaymentRecord> {
    @Override
    public Cursor<PaymentRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PaymentRecordCursor(tx, cursor, boxStore);
    }
  }
}
