// Stand-in for ObjectBox's io.objectbox.ModelBuilder on machines without its native library:
// records the entity and property names and model ids that generated code declares, so BoxStore
// can check the registered entity infos against them. The result is plain text, not ObjectBox's
// binary model.
package io.objectbox;

import java.nio.charset.StandardCharsets;

public class ModelBuilder {

    private final StringBuilder model = new StringBuilder();

    /**
     * These last-id calls, like flags, ignore their arguments here; ObjectBox records them in the
     * model.
     */
    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    /** One line per entity ("E name id") and per property ("P entity property id"). */
    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            model.append("E ").append(name).append(' ').append(id).append('\n');
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this.name, name);
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final String entityName;
        private final String name;

        PropertyBuilder(String entityName, String name) {
            this.entityName = entityName;
            this.name = name;
        }

        public PropertyBuilder id(int id, long uid) {
            model.append("P ").append(entityName).append(' ').append(name).append(' ').append(id).append('\n');
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
