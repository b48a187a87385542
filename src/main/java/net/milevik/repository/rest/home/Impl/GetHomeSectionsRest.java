/*
 * Downloads the home sections and drops any entry the filter rejects. It converts the rest to
 * HomeSection entities and hands the list to the replicable repository under the HomeSection
 * class. The no-argument get passes a null cache id.
 */
package net.milevik.repository.rest.home.Impl;

import android.content.Context;

import java.util.List;

import net.milevik.dtos.home.HomeSectionsDto;
import net.milevik.dtos.home.SectionTypeEnum;
import net.milevik.entities.HomeSection;
import net.milevik.lib.utilities.Utils;
import net.milevik.lib.utilities.interfaces.IRepoReplicable;
import net.milevik.repository.interfaces.IRepoHomeMenu;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.home.IHomeRest;

public class GetHomeSectionsRest extends ApiShopifyARRest<HomeSectionsDto, IHomeRest>{

    private final IRepoReplicable repoReplicable;
    private final IRepoHomeMenu repoHomeMenu;

    public GetHomeSectionsRest(Context context, IRepoParametro repoParametro, IRepoReplicable repoCoreReplicable, IRepoHomeMenu repoHomeMenu) {
        super(context, repoParametro, IHomeRest.class);
        this.repoReplicable = repoCoreReplicable;
        this.repoHomeMenu = repoHomeMenu;
    }

    public void get(CharSequence cacheId) {
        super.call(this.iApiInterface.getSections(), cacheId);
    }

    public void get() {
        get(null);
    }

    /**
     * A section survives only if its object is non-null, its type is non-null and its type equals
     * one of SectionTypeEnum.Types; for example, a section whose type is absent from that list, or
     * whose object is null, is left out. Each kept section keeps its type, title and order, and
     * its object is stored as its toString text.
     */
    @Override
    protected void onSuccessData(HomeSectionsDto data) throws Exception {
        // Keep only sections with content and a known type, then map them to entities
        final List<HomeSection> homeSections = Utils.Convert(Utils.where(data.getSections(), SectionTypeEnum.Types, (section, types) -> section.getObject() != null && section.getType() != null && Utils.any(types, section.getType(), (type, sectionType) -> type.equals(sectionType))), (section) -> new HomeSection(section.getType(), section.getTitle(), section.getOrderSection(), section.getObject().toString()));
        this.repoReplicable.store(HomeSection.class, homeSections);
    }
}
