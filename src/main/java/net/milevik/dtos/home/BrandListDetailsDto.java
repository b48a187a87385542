/*
 * Wraps a list of brand detail items. The list is null until it is set and is stored and returned
 * as the same reference, not a copy.
 */
package net.milevik.dtos.home;

import java.util.List;

public class BrandListDetailsDto {

    private List<BrandListDetailDto> BrandListDetails;

    public List<BrandListDetailDto> getBrandListDetails() {
        return BrandListDetails;
    }

    public void setBrandListDetails(List<BrandListDetailDto> brandListDetails) {
        BrandListDetails = brandListDetails;
    }
}
