/*
 * Holds one section record stored through ObjectBox: a type, a title, an ordering number and a
 * serialized payload string. Each parse method turns that payload into a different DTO class
 * through Utils.Deserialize. None of them looks at type, so the caller decides which parser
 * matches the payload. Equality and hashing compare content only and ignore id.
 */
package net.milevik.entities;

import com.google.gson.reflect.TypeToken;

import java.util.Objects;

import net.milevik.dtos.home.BrandListDetailsDto;
import net.milevik.dtos.home.CollectionListDetailsDto;
import net.milevik.dtos.home.EmarsysHomeSectionDto;
import net.milevik.dtos.home.FeaturedCollectionDto;
import net.milevik.dtos.home.MenuHandleDto;
import net.milevik.dtos.home.PxsImageWithTextOverlayDto;
import net.milevik.dtos.home.SlidesDto;
import net.milevik.lib.utilities.Utils;

public class HomeSection {

    private long id;
    private String type;
    private String title;
    private int orderSection;
    /**
     * Serialized payload that every parse method reads; HomeSectionCursor stores it as a plain
     * string.
     */
    private String object;

    public HomeSection() {
    }

    /**
     * Copies everything except id, so the copy keeps the default id 0 rather than the source's id.
     */
    public HomeSection(HomeSection obj) {
        this.type = obj.type;
        this.title = obj.title;
        this.orderSection = obj.orderSection;
        this.object = obj.object;
    }

    public HomeSection(String type, String title, int orderSection, String object) {
        this.type = type;
        this.title = title;
        this.orderSection = orderSection;
        this.object = object;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrderSection() {
        return orderSection;
    }

    public void setOrderSection(int orderSection) {
        this.orderSection = orderSection;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public MenuHandleDto parseMenuHandle() {
        // The trailing braces make an anonymous TypeToken subclass, which lets Gson keep the
        // generic target type at runtime. The result depends only on object; nothing here checks
        // that type matches the chosen DTO, and the same holds for every parser below.
        return Utils.Deserialize(this.object, new TypeToken<MenuHandleDto>() {
        });
    }

    public SlidesDto parsePromoMosaic() {
        return Utils.Deserialize(this.object, new TypeToken<SlidesDto>() {
        });
    }

    public CollectionListDetailsDto parseCollectionList() {
        return Utils.Deserialize(this.object, new TypeToken<CollectionListDetailsDto>() {
        });
    }

    public FeaturedCollectionDto parseFeaturedCollection() {
        return Utils.Deserialize(this.object, new TypeToken<FeaturedCollectionDto>() {
        });
    }

    public PxsImageWithTextOverlayDto parsePxsImageWithTextOverlay() {
        return Utils.Deserialize(this.object, new TypeToken<PxsImageWithTextOverlayDto>() {
        });
    }

    public EmarsysHomeSectionDto parseEmarsys() {
        return Utils.Deserialize(this.object, new TypeToken<EmarsysHomeSectionDto>() {
        });
    }

    public BrandListDetailsDto parseLogoList() {
        return Utils.Deserialize(this.object, new TypeToken<BrandListDetailsDto>() {
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeSection)) {
            return false;
        }
        HomeSection that = (HomeSection) o;
        // id is left out, so two records stored under ids 4 and 7 with the same type, title, order
        // and payload compare equal. Fields are read through getters, so a subclass overriding
        // them changes the outcome.
        return getOrderSection() == that.getOrderSection() && Objects.equals(getType(), that.getType()) && Objects.equals(getTitle(), that.getTitle()) && Objects.equals(getObject(), that.getObject());
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal sections always hash alike.
        return Objects.hash(getType(), getTitle(), getOrderSection(), getObject());
    }
}
