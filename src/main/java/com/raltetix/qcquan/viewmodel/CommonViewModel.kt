/*
 * Backs list, search and follow screens with one LiveData per kind of result and a shared keyword
 * field. Each load method builds an ApiService through ApiManager, subscribes on the io scheduler
 * and sets the matching LiveData on the main thread, replacing its value with one page of at most
 * 20 items. Topics, contacts and POI searches read keyword at the moment they are called, so it
 * must be updated before the call. Follow and unfollow return a fresh LiveData per call instead of
 * shared state, and searchPois goes through the AMap search SDK rather than ApiService.
 */
package com.raltetix.qcquan.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.qcquan.request.bean.ActivityItem
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.request.bean.LocationItem
import com.raltetix.qcquan.request.bean.MomentItem
import com.raltetix.qcquan.request.bean.SearchBean
import com.raltetix.qcquan.request.bean.TopicItem
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ListBean
import com.raltetix.request.bean.ResponseBean
import com.raltetix.request.net.BaseObserver
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.raltetix.qcquan.api.ApiService
import retrofit2.Response

class CommonViewModel : BaseViewModel() {

    /**
     * Read with get() by loadTopics, searchPois, loadContacts and loadContactsPage. A null value
     * is passed unchanged to the request or query.
     */
    val keyword = ObservableField<String>()
    /**
     * Each delegated property gets a private JVM getter named getX, which would clash with the
     * public getX() function of the same name below; JvmName renames it. Because of lazy, each
     * LiveData is created on first access, whether that comes from a getter or a load callback.
     */
    @get:JvmName("contactsLazy")
    private val contacts by lazy { createContacts() }
    @get:JvmName("topicsLazy")
    private val topics by lazy { createTopics() }
    @get:JvmName("activitiesLazy")
    private val activities by lazy { createActivities() }
    @get:JvmName("locationsLazy")
    private val locations by lazy { createLocations() }
    @get:JvmName("searchResultLazy")
    private val searchResult by lazy { createSearchResult() }
    @get:JvmName("membersLazy")
    private val members by lazy { createMembers() }
    @get:JvmName("momentsLazy")
    private val moments by lazy { createMoments() }
    @get:JvmName("fansLazy")
    private val fans by lazy { createFans() }

    private fun createFans() = MutableLiveData<List<ContactItem>>()
    private fun createSearchResult() = MutableLiveData<SearchBean>()
    private fun createMoments() = MutableLiveData<List<MomentItem>>()
    private fun createTopics() = MutableLiveData<List<TopicItem>>()
    private fun createActivities() = MutableLiveData<List<ActivityItem>>()
    private fun createMembers() = MutableLiveData<List<ContactItem>>()
    private fun createContacts() = MutableLiveData<List<ContactItem>>()
    private fun createLocations() = MutableLiveData<List<LocationItem>>()

    fun loadMoments(pageIndex: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .momentList(pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListBean<MomentItem>>() {
                override fun onSuccess(bean: ListBean<MomentItem>?) {
                    // A null bean, or one with null items, posts null, so observers must handle
                    // it.
                    moments.value = bean?.items
                }
            })
    }

    fun getMoments() = moments

    fun getTopics() = topics

    fun loadTopics(pageIndex: Int, pcIndex: Int) {
        // The page size is fixed at 20, and the current keyword is sent as the last argument.
        ApiManager.getInstance().create(ApiService::class.java)
            .topicList(pageIndex, pcIndex, 20, keyword.get())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListBean<TopicItem>>() {
                override fun onSuccess(bean: ListBean<TopicItem>?) {
                    topics.value = bean?.items
                }
            })
    }

    fun searchKeyword(keyWord: String) {
        ApiManager.getInstance().create(ApiService::class.java)
            .search(keyWord, 3)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SearchBean>() {
                override fun onSuccess(bean: SearchBean?) {
                    // The keyword is copied onto the result so an observer can tell which search
                    // it answers when several searches are started before the first returns. This
                    // uses the keyWord argument, not the keyword field.
                    bean?.searchKey = keyWord
                    searchResult.value = bean
                }
            })
    }

    /**
     * A new LiveData is returned on every call and nothing else holds it, so the caller must
     * observe it. Code and message are posted whatever code() returns, so the caller decides whether
     * the request succeeded. A null response gives null fields.
     */
    fun followUser(id: Int): MutableLiveData<ResponseBean> {
        val data = MutableLiveData<ResponseBean>()
        ApiManager.getInstance().create(ApiService::class.java)
            .followUser(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    val bean = ResponseBean()
                    bean.code = response?.code()
                    bean.message = response?.message()
                    data.value = bean
                }
            })
        return data
    }

    /**
     * Mirrors followUser. Each returned LiveData carries exactly one result and must be observed
     * by the caller.
     */
    fun unfollowUser(id: Int): MutableLiveData<ResponseBean> {
        val data = MutableLiveData<ResponseBean>()
        ApiManager.getInstance().create(ApiService::class.java)
            .unfollowUser(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    val bean = ResponseBean()
                    bean.code = response?.code()
                    bean.message = response?.message()
                    data.value = bean
                }
            })
        return data
    }

    fun getActivities() = activities

    fun loadActivities(pageIndex: Int, pcIndex: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .activityList(pageIndex, pcIndex, 20, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListBean<ActivityItem>>() {
                override fun onSuccess(bean: ListBean<ActivityItem>?) {
                    // This is the same request as ActivityViewModel.loadActivities, but the result
                    // goes into this view model's own activities LiveData, so the two never share
                    // values.
                    activities.value = bean?.items
                }
            })
    }

    fun getMembers() = members

    fun loadMembers(pageIndex: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .memberList(pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListBean<ContactItem>>() {
                override fun onSuccess(bean: ListBean<ContactItem>?) {
                    members.value = bean?.items
                }
            })
    }

    fun getContacts() = contacts

    fun getLocations() = locations

    fun searchPois(context: Context, pageIndex: Int, city: String) {
        // The query is limited to city by setCityLimit(true) and asks for 20 results on the page
        // numbered pageIndex.
        val query = PoiSearchV2.Query(keyword.get(), "", city)
        query.setPageSize(20)
        query.setPageNum(pageIndex)
        query.setCityLimit(true)
        val search = PoiSearchV2(context, query)
        // The listener is an anonymous object that writes to locations; only onPoiSearched does
        // any work.
        search.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResultV2?, rCode: Int) {
                // rCode plays no part here. A null result, or one without pois, yields an empty
                // list, so locations receives an empty list rather than null, unlike the other
                // loaders.
                var list = arrayListOf<LocationItem>()
                for (item in poiResult?.pois.orEmpty()) {
                    val point = item.latLonPoint
                    // Coordinates are stored as a two-element array in the order longitude, then latitude of
                    // the point. Readers of LocationItem depend on that order.
                    val location = doubleArrayOf(point.longitude, point.latitude)
                    val name = item.title
                    val address = item.snippet
                    // Each POI's title becomes the name and its snippet the address.
                    list.add(LocationItem(location, name, address))
                }
                locations.value = list
            }

            override fun onPoiItemSearched(poiItem: PoiItemV2, rCode: Int) {
            }
        })
        // The listener is attached before searchPOIAsyn() is called, so the callback is in place when the
        // search runs.
        search.searchPOIAsyn()
    }

    /**
     * loadContacts and loadContactsPage both write to contacts. When both run, the response that
     * arrives last decides what observers see. Only this one sends pcIndex.
     */
    fun loadContacts(pageIndex: Int, pcIndex: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .contactList(pageIndex, pcIndex, 20, keyword.get())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListBean<ContactItem>>() {
                override fun onSuccess(bean: ListBean<ContactItem>?) {
                    contacts.value = bean?.items
                }
            })
    }

    /**
     * Same as loadContacts but without pcIndex, using contactListPage.
     */
    fun loadContactsPage(pageIndex: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .contactListPage(pageIndex, 20, keyword.get())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListBean<ContactItem>>() {
                override fun onSuccess(bean: ListBean<ContactItem>?) {
                    contacts.value = bean?.items
                }
            })
    }

    fun getFans() = fans

    fun loadFans(pageIndex: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
            .fanList(pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ListBean<ContactItem>>() {
                override fun onSuccess(bean: ListBean<ContactItem>?) {
                    // Posts one page of at most 20 fans; a null bean posts null.
                    fans.value = bean?.items
                }
            })
    }

    fun getSearchResult() = searchResult
}
