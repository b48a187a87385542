/*
 * Describes seven persisted entity types to ObjectBox as a binary model and returns a store
 * builder carrying that model plus each entity's generated info object. builder() is the entry
 * point. It calls getModel(), which runs one private helper per entity against a shared
 * ModelBuilder and then serializes the result. builder() then registers the matching info
 * instances. The entity names in the helpers and the instances registered in builder() describe
 * the same seven types, so adding or removing an entity means changing both places.
 */
package net.milevik.dtos;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import net.milevik.dtos.home.HomeMenuDto_;
import net.milevik.dtos.orders.BancoDto_;
import net.milevik.dtos.orders.PaymentMethodDto_;
import net.milevik.dtos.orders.TipoDocumentIdentityDto_;
import net.milevik.entities.HistorySearch_;
import net.milevik.entities.HomeSection_;
import net.milevik.entities.RemoteString_;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // getModel runs first, so the builder starts from the full serialized schema before any
        // entity info is registered.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each instance registered here has a helper in getModel that declares the same entity
        // name string, and the two lists are kept in the same alphabetical order.
        builder.entity(BancoDto_.__INSTANCE);
        builder.entity(HistorySearch_.__INSTANCE);
        builder.entity(HomeMenuDto_.__INSTANCE);
        builder.entity(HomeSection_.__INSTANCE);
        builder.entity(PaymentMethodDto_.__INSTANCE);
        builder.entity(RemoteString_.__INSTANCE);
        builder.entity(TipoDocumentIdentityDto_.__INSTANCE);
        return builder;
    }

    // Serialized model: entity and property ids/uids must stay stable across versions.
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Records the highest entity id with its uid. Id 9 and uid 8504832229052403045 are exactly
        // HomeSection's pair. The ids in use are 2 to 7 and 9, so 1 and 8 are not used; a new
        // entity with a higher id would move this line to its pair.
        modelBuilder.lastEntityId(9, 8504832229052403045L);
        // No entity below declares an index or a relation, which is why these counters stay at
        // zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // Every helper opens its entity on the shared builder and closes it with entityDone, so
        // the calls run strictly one after another.
        buildEntityBancoDto(modelBuilder);
        buildEntityHistorySearch(modelBuilder);
        buildEntityHomeMenuDto(modelBuilder);
        buildEntityHomeSection(modelBuilder);
        buildEntityPaymentMethodDto(modelBuilder);
        buildEntityRemoteString(modelBuilder);
        buildEntityTipoDocumentIdentityDto(modelBuilder);
        // Serializes everything declared above into the byte array that BoxStoreBuilder is
        // constructed with.
        return modelBuilder.build();
    }

    private static void buildEntityBancoDto(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BancoDto");
        // lastPropertyId repeats the entity's highest property id and uid: 5 and
        // 3891516587982890206, the same pair given to "selected" below.
        entityBuilder.id(3, 7790658379692816943L).lastPropertyId(5, 3891516587982890206L);
        entityBuilder.flags(1);
        // In every entity, the property with property id 1 is the one given flags(1).
        entityBuilder.property("id", 6).id(1, 5450160237951616853L).flags(1);
        entityBuilder.property("bancoId", 9).id(2, 6696214348072921185L);
        entityBuilder.property("name", 9).id(3, 4073943047270130320L);
        entityBuilder.property("desciption", 9).id(4, 6683103326378974344L);
        entityBuilder.property("selected", 1).id(5, 3891516587982890206L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHistorySearch(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HistorySearch");
        entityBuilder.id(6, 6464494020904089707L).lastPropertyId(6, 1188187674571567596L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1494131887584945152L).flags(1);
        entityBuilder.property("text", 9).id(2, 7993181365140059957L);
        entityBuilder.property("createDate", 10).id(3, 2892426135961127481L);
        entityBuilder.property("editDate", 10).id(4, 2108685796559094634L);
        entityBuilder.property("sync", 1).id(5, 8500887054900314592L);
        // Property ids run 1 to 6 without gaps, ending at the lastPropertyId of 6 declared above.
        entityBuilder.property("status", 3).id(6, 1188187674571567596L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHomeMenuDto(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HomeMenuDto");
        entityBuilder.id(7, 8889726948440852550L).lastPropertyId(9, 3465313022166470726L);
        entityBuilder.flags(1);
        // Here the flags(1) property is "iid", while "id" further down is an ordinary property
        // with property id 5.
        entityBuilder.property("iid", 6).id(1, 8197095141878044085L).flags(1);
        // menuId is declared second but holds property id 9, the highest, which is why the entity
        // line's lastPropertyId reads 9 with this same uid. Declaration order and id order differ.
        entityBuilder.property("menuId", 9).id(9, 3465313022166470726L);
        entityBuilder.property("titulo", 9).id(2, 6490211526629618352L);
        entityBuilder.property("icono", 9).id(3, 7321654284155810090L);
        entityBuilder.property("url", 9).id(4, 5361364472749959701L);
        entityBuilder.property("id", 9).id(5, 4838460584335043829L);
        entityBuilder.property("handle", 9).id(6, 7596489303837354438L);
        entityBuilder.property("tag", 9).id(7, 1039064068045966957L);
        entityBuilder.property("type", 9).id(8, 3251295154283127669L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHomeSection(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HomeSection");
        entityBuilder.id(9, 8504832229052403045L).lastPropertyId(5, 6851262765681279869L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6615272376481755105L).flags(1);
        entityBuilder.property("type", 9).id(2, 3829955237942693951L);
        entityBuilder.property("title", 9).id(3, 4070401197769529850L);
        entityBuilder.property("orderSection", 5).id(4, 9058561935360443382L);
        // "object" holds property id 5, matching this entity's lastPropertyId pair.
        entityBuilder.property("object", 9).id(5, 6851262765681279869L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPaymentMethodDto(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PaymentMethodDto");
        entityBuilder.id(4, 2313289055534874816L).lastPropertyId(9, 8145802401292285519L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2616186825973454996L).flags(1);
        entityBuilder.property("code", 9).id(2, 2332713654460775548L);
        entityBuilder.property("descript", 9).id(3, 5646478209617987779L);
        entityBuilder.property("bankRequired", 1).id(4, 2816759406620482265L);
        entityBuilder.property("finishOrderTitle", 9).id(6, 3897826177437350213L);
        // This is one of only three properties in the model with flags(2); the others are
        // createUserId and editUserId in TipoDocumentIdentityDto.
        entityBuilder.property("keys", 30).id(7, 5055805929687784111L).flags(2);
        // "selected" keeps property id 5 even though it is declared after ids 6 and 7. The
        // entity's lastPropertyId is therefore the maximum, 9, which belongs to cardNumberLast.
        entityBuilder.property("selected", 1).id(5, 6325479843285660741L);
        entityBuilder.property("cardNumberFirst", 9).id(8, 9181593953587582966L);
        entityBuilder.property("cardNumberLast", 9).id(9, 8145802401292285519L);
        entityBuilder.entityDone();
    }

    private static void buildEntityRemoteString(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RemoteString");
        entityBuilder.id(2, 1059105333766294437L).lastPropertyId(7, 6221135890440387267L);
        entityBuilder.flags(1);
        // Property ids run 1 to 7 in declaration order, and createDate and editDate take the last
        // two.
        entityBuilder.property("id", 6).id(1, 3180991741319344459L).flags(1);
        entityBuilder.property("key", 9).id(2, 1795275221884234979L);
        entityBuilder.property("namespace", 9).id(3, 4302991739291260698L);
        entityBuilder.property("value", 9).id(4, 8515786472599535349L);
        entityBuilder.property("locale", 9).id(5, 5560492009817479187L);
        entityBuilder.property("createDate", 10).id(6, 3775919256774747625L);
        entityBuilder.property("editDate", 10).id(7, 6221135890440387267L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTipoDocumentIdentityDto(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TipoDocumentIdentityDto");
        entityBuilder.id(5, 7615472574504706445L).lastPropertyId(9, 7136773156236295101L);
        entityBuilder.flags(1);
        // The flags(1) property here is "idid", while "id" is a separate ordinary property with
        // property id 2.
        entityBuilder.property("idid", 6).id(1, 4163909882709011818L).flags(1);
        entityBuilder.property("id", 3).id(2, 6059623477317061140L);
        entityBuilder.property("hashData", 9).id(3, 7431180869797056668L);
        entityBuilder.property("descript", 9).id(4, 2345776328706761811L);
        entityBuilder.property("status", 3).id(5, 7881990625080330534L);
        entityBuilder.property("createDate", 10).id(6, 185533400112673756L);
        entityBuilder.property("createUserId", 6).id(7, 8064561185960351557L).flags(2);
        entityBuilder.property("editUserId", 6).id(8, 4750281113980449335L).flags(2);
        // editDate is declared last and takes property id 9, the pair repeated in this entity's
        // lastPropertyId.
        entityBuilder.property("editDate", 10).id(9, 7136773156236295101L);
        entityBuilder.entityDone();
    }
}
