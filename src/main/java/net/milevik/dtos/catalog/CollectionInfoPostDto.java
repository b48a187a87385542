package net.milevik.dtos.catalog;

/**
 * Answer of the collection lookup by title/product: the same handle and title as
 * CollectionInfoDto.
 */
public class CollectionInfoPostDto extends CollectionInfoDto {
}
