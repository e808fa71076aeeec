package app.collections;

/**
 * A collection that prints its elements; ViewUtils.collectionToString marks where it contains itself.
 */
public interface CollectionLike {
}
