/*
 * Describes the stored model for the single PaymentRecord entity and gives it to an ObjectBox
 * BoxStoreBuilder: builder passes in the bytes that getModel produces and registers PaymentRecord_
 * so the store can map stored data to objects. The ids and uids given here must stay in step with
 * those in PaymentRecord_, whose ids PaymentRecordCursor copies when it writes.
 */
package kr.co.lanrofen.terminal;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * An ObjectBox BoxStore Builder with all required entities.
 */
public class MyObjectBox {

  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(PaymentRecord_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The last entity id and uid repeat those given to PaymentRecord below, the only entity. Index
    // and relation ids are zero because this model declares neither.
    modelBuilder.lastEntityId(1, 2821981197205853639L);
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);
    buildEntityPaymentRecord(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityPaymentRecord(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PaymentRecord");
    // lastPropertyId names the highest property id in use, 32 with the uid of specifierNo. Each
    // property below pairs a local id with a uid, and the ids run from 1 to 32 with gaps, in no
    // particular order.
    entityBuilder.id(1, 2821981197205853639L).lastPropertyId(32, 7352635099358015751L);
    entityBuilder.flags(1);
    entityBuilder.property("payReqData", 9).id(17, 1130098782623021205L);
    entityBuilder.property("payResData", 9).id(18, 1837673734507672554L);
    entityBuilder.property("cancelReqData", 9).id(19, 3200607018085956976L);
    entityBuilder.property("cancelResData", 9).id(20, 7223390616169745297L);
    entityBuilder.property("payHeaderJson", 9).id(1, 2669772647638625620L);
    entityBuilder.property("payDataJson", 9).id(2, 6665820300135967602L);
    entityBuilder.property("cancelHeaderJson", 9).id(3, 5261804802099267015L);
    entityBuilder.property("cancelDataJson", 9).id(4, 4741343414796003164L);
    entityBuilder.property("paidDate", 10).id(12, 7269424478591337977L);
    entityBuilder.property("cancelledDate", 10).id(13, 808245158947703470L);
    entityBuilder.property("specifierNo", 9).id(32, 7352635099358015751L);
    entityBuilder.property("phoneNumber", 9).id(5, 8004392424678133272L);
    entityBuilder.property("studentName", 9).id(6, 7341911100129305202L);
    entityBuilder.property("memoOpened", 9).id(7, 8766810466769556389L);
    entityBuilder.property("memoClosed", 9).id(8, 8251567487880018189L);
    entityBuilder.property("initialDigitalReceiptSentForClassOrg", 1)
        .id(30, 8566971250545337242L);
    entityBuilder.property("initialDigitalReceiptSentForCustomer", 1)
        .id(31, 6340474455553420809L);
    entityBuilder.property("syncFailedWhen", 10).id(27, 1640243304403952757L);
    entityBuilder.property("syncFailedBy", 9).id(28, 1315897922820976691L);
    entityBuilder.property("syncFailedMessage", 9).id(29, 3589600432340665986L);
    // lastSynced is the only non-id property given a flag value here; PaymentRecord_ types it as a
    // boxed Long, unlike the primitive lastUpdated and posEstablished.
    entityBuilder.property("lastSynced", 6).id(21, 517525694140433590L)
        .flags(2);
    entityBuilder.property("lastUpdated", 6).id(14, 4244654749758124837L);
    entityBuilder.property("aacode", 9).id(15, 6000742428374004484L);
    entityBuilder.property("ssaid", 9).id(16, 8691310706485723880L);
    entityBuilder.property("posEstablished", 6).id(26, 4663117069545592167L);
    entityBuilder.property("catId", 9).id(24, 5687786837265090165L);
    entityBuilder.property("pprsCode", 9).id(25, 2796571451676874971L);
    // With id 11, this is the property that PaymentRecord_ exposes as __ID_PROPERTY and that the
    // cursor fills from the id the store returns.
    entityBuilder.property("id", 6).id(11, 7763139568443177576L)
        .flags(1);
    entityBuilder.entityDone();
  }
}
