/*
 * Stand-in for the APICloud engine's WebViewProvider: the web view a page's access request came
 * from. Here it is the page view of ExternalActivity.
 */
package com.uzmap.pkg.openapi;

public interface WebViewProvider {
}
