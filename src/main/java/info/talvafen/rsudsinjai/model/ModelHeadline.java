package info.talvafen.rsudsinjai.model;

/**
 * An article shown as a page of the home screen's headline pager. It carries the same fields.
 */
public class ModelHeadline extends ModelArtikel {
}
