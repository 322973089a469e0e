/*
 * Holds the ObjectBox metadata for PaymentRecord: one Property per stored field, the entity's name
 * and id, an id getter and a cursor factory. ObjectBox reads it through the EntityInfo methods,
 * queries refer to fields through the static Property constants, and PaymentRecordCursor copies
 * their ids when it writes. Every value is a static constant, set once in declaration order.
 */
package kr.co.lanrofen.terminal;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "PaymentRecord". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PaymentRecord_ implements EntityInfo<PaymentRecord> {

  public static final String __DB_NAME = "PaymentRecord";
  /**
   * Entity id 1 matches the entity id declared in MyObjectBox.
   */
  public static final int __ENTITY_ID = 1;
  public static final String __ENTITY_NAME = "PaymentRecord";

  public static final Class<PaymentRecord> __ENTITY_CLASS = PaymentRecord.class;

  /**
   * Handed out by getCursorFactory; each cursor it creates writes entities using the property ids
   * below.
   */
  public static final CursorFactory<PaymentRecord> __CURSOR_FACTORY = new PaymentRecordCursor.Factory();

  static final PaymentRecordIdGetter __ID_GETTER = new PaymentRecordIdGetter();

  /**
   * Declared before the Property fields because static fields are initialized in text order;
   * placed after them, each Property would receive null instead of this instance.
   */
  public static final PaymentRecord_ __INSTANCE = new PaymentRecord_();

  /**
   * The second argument is the property's position, equal to its index in __ALL_PROPERTIES from 0
   * to 27, and the third is its model id from MyObjectBox; payReqData has position 0 and id 17, as
   * in its model entry.
   */
  public static final Property<PaymentRecord> payReqData =
      new Property<>(__INSTANCE, 0, 17, String.class, "payReqData");

  public static final Property<PaymentRecord> payResData =
      new Property<>(__INSTANCE, 1, 18, String.class, "payResData");

  public static final Property<PaymentRecord> cancelReqData =
      new Property<>(__INSTANCE, 2, 19, String.class, "cancelReqData");

  public static final Property<PaymentRecord> cancelResData =
      new Property<>(__INSTANCE, 3, 20, String.class, "cancelResData");

  public static final Property<PaymentRecord> payHeaderJson =
      new Property<>(__INSTANCE, 4, 1, String.class, "payHeaderJson");

  public static final Property<PaymentRecord> payDataJson =
      new Property<>(__INSTANCE, 5, 2, String.class, "payDataJson");

  public static final Property<PaymentRecord> cancelHeaderJson =
      new Property<>(__INSTANCE, 6, 3, String.class, "cancelHeaderJson");

  public static final Property<PaymentRecord> cancelDataJson =
      new Property<>(__INSTANCE, 7, 4, String.class, "cancelDataJson");

  /**
   * Date properties are written by the cursor as epoch milliseconds.
   */
  public static final Property<PaymentRecord> paidDate =
      new Property<>(__INSTANCE, 8, 12, Date.class, "paidDate");

  public static final Property<PaymentRecord> cancelledDate =
      new Property<>(__INSTANCE, 9, 13, Date.class, "cancelledDate");

  public static final Property<PaymentRecord> specifierNo =
      new Property<>(__INSTANCE, 10, 32, String.class, "specifierNo");

  public static final Property<PaymentRecord> phoneNumber =
      new Property<>(__INSTANCE, 11, 5, String.class, "phoneNumber");

  public static final Property<PaymentRecord> studentName =
      new Property<>(__INSTANCE, 12, 6, String.class, "studentName");

  public static final Property<PaymentRecord> memoOpened =
      new Property<>(__INSTANCE, 13, 7, String.class, "memoOpened");

  public static final Property<PaymentRecord> memoClosed =
      new Property<>(__INSTANCE, 14, 8, String.class, "memoClosed");

  public static final Property<PaymentRecord> initialDigitalReceiptSentForClassOrg =
      new Property<>(__INSTANCE, 15, 30, boolean.class, "initialDigitalReceiptSentForClassOrg");

  public static final Property<PaymentRecord> initialDigitalReceiptSentForCustomer =
      new Property<>(__INSTANCE, 16, 31, boolean.class, "initialDigitalReceiptSentForCustomer");

  public static final Property<PaymentRecord> syncFailedWhen =
      new Property<>(__INSTANCE, 17, 27, Date.class, "syncFailedWhen");

  public static final Property<PaymentRecord> syncFailedBy =
      new Property<>(__INSTANCE, 18, 28, String.class, "syncFailedBy");

  public static final Property<PaymentRecord> syncFailedMessage =
      new Property<>(__INSTANCE, 19, 29, String.class, "syncFailedMessage");

  /**
   * lastSynced is typed as the boxed Long, matching the cursor's null check before unboxing it,
   * whereas lastUpdated and posEstablished use primitive long and are written on every put.
   */
  public static final Property<PaymentRecord> lastSynced =
      new Property<>(__INSTANCE, 20, 21, Long.class, "lastSynced");

  public static final Property<PaymentRecord> lastUpdated =
      new Property<>(__INSTANCE, 21, 14, long.class, "lastUpdated");

  public static final Property<PaymentRecord> aacode =
      new Property<>(__INSTANCE, 22, 15, String.class, "aacode");

  public static final Property<PaymentRecord> ssaid =
      new Property<>(__INSTANCE, 23, 16, String.class, "ssaid");

  public static final Property<PaymentRecord> posEstablished =
      new Property<>(__INSTANCE, 24, 26, long.class, "posEstablished");

  public static final Property<PaymentRecord> catId =
      new Property<>(__INSTANCE, 25, 24, String.class, "catId");

  public static final Property<PaymentRecord> pprsCode =
      new Property<>(__INSTANCE, 26, 25, String.class, "pprsCode");

  /**
   * The id property takes two extra arguments that no other property gets, is the one returned by
   * getIdProperty, and its value is set from the store on each put.
   */
  public static final Property<PaymentRecord> id =
      new Property<>(__INSTANCE, 27, 11, long.class, "id", true, "id");

  /**
   * Listed in position order, so each entry's index equals the second argument its Property was
   * built with.
   */
  @SuppressWarnings("unchecked")
  public static final Property<PaymentRecord>[] __ALL_PROPERTIES = new Property[]{
      payReqData,
      payResData,
      cancelReqData,
      cancelResData,
      payHeaderJson,
      payDataJson,
      cancelHeaderJson,
      cancelDataJson,
      paidDate,
      cancelledDate,
      specifierNo,
      phoneNumber,
      studentName,
      memoOpened,
      memoClosed,
      initialDigitalReceiptSentForClassOrg,
      initialDigitalReceiptSentForCustomer,
      syncFailedWhen,
      syncFailedBy,
      syncFailedMessage,
      lastSynced,
      lastUpdated,
      aacode,
      ssaid,
      posEstablished,
      catId,
      pprsCode,
      id
  };

  /**
   * Declared after id, because an earlier place would store null here during static
   * initialization.
   */
  public static final Property<PaymentRecord> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<PaymentRecord> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<PaymentRecord>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<PaymentRecord> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<PaymentRecord> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<PaymentRecord> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id directly from the entity's getter; PaymentRecordCursor uses this through
   * __ID_GETTER.
   */
  static final class PaymentRecordIdGetter implements IdGetter<PaymentRecord> {
    @Override
    public long getId(PaymentRecord object) {
      return object.getId();
    }
  }
}
