package model;

/**
 * Chip family of a product: BT earbuds are driven through the galvozo device SDK, JL earbuds
 * through the JieLi RCSP SDK.
 */
public enum ChipType {
    BT,
    JL
}
