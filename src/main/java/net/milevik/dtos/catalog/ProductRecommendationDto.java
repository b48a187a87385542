package net.milevik.dtos.catalog;

/**
 * Recommended product: the same fields and getters as ItemCatalogListDto.
 */
public class ProductRecommendationDto extends ItemCatalogListDto {
}
