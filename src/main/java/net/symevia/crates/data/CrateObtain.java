/*
 * Lists the ways a crate can be obtained, filled by Gson from a crate's obtain section. Each
 * source has a type plus fields used by some types. CrateRecipeResources reads only sources of
 * type craft that carry a recipe object.
 */
package net.symevia.crates.data;

import com.google.gson.JsonObject;

import java.util.List;

public class CrateObtain {
    private List<ObtainSource> sources;

    public List<ObtainSource> getSources() { return sources; }
    public void setSources(List<ObtainSource> sources) { this.sources = sources; }

    public static class ObtainSource {
        private String type;
        private String entity;
        private double chance;
        private String id;
        /**
         * Kept as raw JSON so it can be written out unchanged as a recipe file.
         */
        private JsonObject recipe;

        public String getType() { return type; }
        public String getEntity() { return entity; }
        public double getChance() { return chance; }
        public String getId() { return id; }
        public JsonObject getRecipe() { return recipe; }
        
        public void setType(String type) { this.type = type; }
        public void setEntity(String entity) { this.entity = entity; }
        public void setChance(double chance) { this.chance = chance; }
        public void setId(String id) { this.id = id; }
        public void setRecipe(JsonObject recipe) { this.recipe = recipe; }
    }
}
