/*
 * Holds only the view that the catalog's listeners report to.
 */
package catalog

class CatalogPresenter(val view: CatalogView)
