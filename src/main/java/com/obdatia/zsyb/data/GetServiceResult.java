/*
 * Pairs two lists from one result, Article entries and Service links, each kept as given and null
 * if never set.
 */
package com.obdatia.zsyb.data;

import java.util.List;

public class GetServiceResult {
	private List<Article> Article;
	private List<Service> ServiceLink;

	public List<Article> getArticle() {
		return Article;
	}

	public void setArticle(List<Article> article) {
		Article = article;
	}

	public List<Service> getServiceLink() {
		return ServiceLink;
	}

	public void setServiceLink(List<Service> serviceLink) {
		ServiceLink = serviceLink;
	}
}
