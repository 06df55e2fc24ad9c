package server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The other version's endpoints (part of [StandInServer]): the shop orders (detail, refund, review,
 * points exchange, promotion order), delivery addresses, the interaction / report / question lists,
 * the user's points, registration, the avatar upload and platform account bindings. Its callers name
 * the user by the "Token" they send (body or query); answers carry `Code` 0 on success, as the other
 * version's beans read them.
 */
object OldEndpoints {

    /** The data the other version's endpoints hold (tests put in and read what they need). */
    class Data {
        val orders = ConcurrentHashMap<String, MutableMap<String, Any?>>()
        val orderComments = CopyOnWriteArrayList<Map<String, Any?>>()
        val addresses = ConcurrentHashMap<Int, MutableMap<String, Any?>>()
        val interactions = CopyOnWriteArrayList<Map<String, Any?>>()
        val reports = CopyOnWriteArrayList<Map<String, Any?>>()
        val questions = CopyOnWriteArrayList<Map<String, Any?>>()
        val points = ConcurrentHashMap<String, Int>()
        val articles = CopyOnWriteArrayList<Map<String, Any?>>()
        val hotKeys = CopyOnWriteArrayList<String>()
        /** Data stamps by the TypeValue the screens ask Newspaper/GetUpdateTimeStamp for (besides the e-commerce one, "1"). */
        val stamps = ConcurrentHashMap<String, String>()
        /** The service tab's link types: {ServiceArticleType: {Id, SerTypeName, TypeValue}, ServiceLink: [{Id, Name, Detail, Url, ImageFile}]}. */
        val serviceTypes = CopyOnWriteArrayList<Map<String, Any?>>()
        /** A column's articles (Article shape) by column id. */
        val columnArticles = ConcurrentHashMap<Long, MutableList<Map<String, Any?>>>()
        /** Subjects (专题) by id: {SubjectArticle: {BigImg, Description}, ArticleList: [...]}. */
        val subjects = ConcurrentHashMap<Int, Map<String, Any?>>()
        /** Local events (同城活动) in the CityResult.Data shape: ActivityType (0 vote, 1 sign-up), ActivityID, ActivityName, Url, Image, Cost. */
        val cityActivities = CopyOnWriteArrayList<Map<String, Any?>>()
        /** The government window (政企之窗): its link types (the serviceTypes shape) and its articles (Article shape). */
        val govTypes = CopyOnWriteArrayList<Map<String, Any?>>()
        val govArticles = CopyOnWriteArrayList<Map<String, Any?>>()
        /** The sign-up price of a paid activity by its id (a missing one is free). */
        val activityPrices = ConcurrentHashMap<Int, Double>()
        /** Activity sign-ups (GenerateOrders) by order id: Activity_Idx, Count, UserName, PhoneNum, Gender, LeaveWord, Price, Token. */
        val signUps = ConcurrentHashMap<String, MutableMap<String, Any?>>()
        /** The flash-sale goods by ProductId: Title, Url, Image, PresentPrice, OriginalPrice, MerchantName, GrapType (0 today, 1 next). (A subject's goods are OldRegionalEndpoints' subjectProducts.) */
        val products = ConcurrentHashMap<Long, Map<String, Any?>>()
        /** The shop search's hot keywords. */
        val shopKeywords = CopyOnWriteArrayList<String>()
        /** Reviews of shops and goods: Type (1 shop, 2 goods), Id, UserName, Detail, Value (stars), PostDate. */
        val shopComments = CopyOnWriteArrayList<Map<String, Any?>>()
        /** Invite codes: code to the inviting user's {Token, Name}. */
        val inviteCodes = ConcurrentHashMap<String, Map<String, Any?>>()
        /** Who invited whom: the invited user's token to {InviterCode, InviteName (the invited user's name), InviteTime}. */
        val invitations = ConcurrentHashMap<String, Map<String, Any?>>()
        /** Accounts' password hashes (as the screens send them) by phone number. */
        val passwords = ConcurrentHashMap<String, String>()
        /** The last SMS code sent to a phone number. */
        val smsCodes = ConcurrentHashMap<String, String>()
        /** The tokens of the users who signed in (签到) today. */
        val signedIn = ConcurrentHashMap.newKeySet<String>()
        /** What users changed of their profile (User_RealName, Sex, Image: the uploaded avatar's address; Job) by token. */
        val profiles = ConcurrentHashMap<String, MutableMap<String, Any?>>()
        /** The shops by Idx: Name, Url, Image, Address, Grade, AvgConsumption, ClassifyID. */
        val shops = ConcurrentHashMap<String, Map<String, Any?>>()
        /** Classified ads (分类信息): ClassifyId, Title, Image, Address, Phone, Detail, GPS_X, GPS_Y. */
        val ads = CopyOnWriteArrayList<Map<String, Any?>>()
        /** The platform accounts (qq, wechat, weibo) bound to a user's account: token to platform to OpenId. */
        val bindings = ConcurrentHashMap<String, MutableMap<String, String>>()
        /** The discovery tab's activities (FindHotData shape: ActivityID, ActivityName, ActivityType (0 vote, 1 event), RegistActivityType, ActivityAddress, Image, SilderImage, Url); those with a SilderImage fill its slider. */
        val hotActivities = CopyOnWriteArrayList<Map<String, Any?>>()
        /** The discovery tab's categories (Classifys shape: Idx, Name, Image, Url) by their menu type (MenuTypeInClassify). */
        val classifies = ConcurrentHashMap<Int, MutableList<Map<String, Any?>>>()

        fun clear() {
            orders.clear(); orderComments.clear(); addresses.clear(); interactions.clear()
            reports.clear(); questions.clear(); points.clear(); articles.clear(); hotKeys.clear()
            stamps.clear(); serviceTypes.clear(); cityActivities.clear(); govTypes.clear(); govArticles.clear(); columnArticles.clear(); subjects.clear(); activityPrices.clear(); signUps.clear()
            products.clear(); shopKeywords.clear(); shopComments.clear(); inviteCodes.clear(); invitations.clear(); passwords.clear(); smsCodes.clear(); signedIn.clear(); profiles.clear(); shops.clear(); ads.clear(); bindings.clear()
            hotActivities.clear(); classifies.clear()
        }
    }

    @JvmStatic
    val data = Data()

    private fun ok(data: Any? = null): Answer = Answer.ok(mapOf("Code" to 0, "Message" to "ok", "Data" to data))

    private fun fail(message: String): Answer = Answer.ok(mapOf("Code" to 1, "Message" to message))

    private fun token(call: Call): String? =
        call.bodyString("Token") ?: call.query["Token"] ?: call.query["token"]

    private fun mine(call: Call, list: List<Map<String, Any?>>): List<Map<String, Any?>> {
        val token = token(call)
        return list.filter { it["Token"] == null || it["Token"] == token }
    }

    private fun int(call: Call, name: String): Int = call.bodyString(name)?.toDoubleOrNull()?.toInt() ?: 0

    /** The page (PageIndex from 1, PageSize rows) of [list]. */
    private fun <T> paged(call: Call, list: List<T>): List<T> {
        val page = int(call, "PageIndex").coerceAtLeast(1)
        val size = int(call, "PageSize").takeIf { it > 0 } ?: 15
        return list.drop((page - 1) * size).take(size)
    }

    fun register(s: StandInServer) {
        s.route("POST", "api/ServiceLinkApi/GetServiceLinkTypeList") { _ -> Answer.ok(mapOf("Data" to data.serviceTypes.toList())) }
        // A column's news list (the regional variant ListYanBian and the plain one); top articles and head modules stay empty.
        for (path in listOf("api/Article/ListYanBian", "api/Article/List")) {
            s.route("POST", path) { call ->
                val articles = data.columnArticles[int(call, "ClassifyIdx").toLong()] ?: emptyList<Map<String, Any?>>()
                Answer.ok(mapOf("TopArticle" to emptyList<Any>(), "ArticleList" to paged(call, articles), "HeadModule" to emptyList<Any>()))
            }
        }
        s.route("POST", "api/CityActivity") { call -> Answer.ok(mapOf("Code" to 0, "Data" to paged(call, data.cityActivities.toList()))) }
        s.route("POST", "api/Article/GetClassifyLastPostDate") { call ->
            Answer.ok(mapOf("TimeStamp" to (data.columnArticles[int(call, "ClassifyIdx").toLong()]?.size ?: 0)))
        }
        // An activity sign-up makes an order (free ones are paid at once); its result page reads it back.
        s.route("POST", "api/ActivityPay/GenerateOrders") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            if (call.bodyString("UserName").isNullOrBlank() || int(call, "Count") < 1) return@route fail("请填写报名信息")
            val id = "S" + call.store.nextId()
            val price = (data.activityPrices[int(call, "Activity_Idx")] ?: 0.0) * int(call, "Count")
            data.signUps[id] = mutableMapOf("OrderID" to id, "ActivityIdx" to int(call, "Activity_Idx"), "Count" to int(call, "Count"),
                "UserName" to call.bodyString("UserName"), "PhoneNum" to call.bodyString("PhoneNum"), "Gender" to call.bodyString("Gender"),
                "LeaveWord" to call.bodyString("LeaveWord"), "Price" to price, "PayWay" to if (price == 0.0) "免费" else null, "Token" to token)
            ok(mapOf("Order_Idx" to id, "Price" to price, "PayWays" to listOf("1", "2")))
        }
        s.route("POST", "api/ActivityPay/GetOrderPayResult") { call ->
            val order = data.signUps[call.bodyString("OrderId") ?: ""]?.takeIf { it["Token"] == token(call) } ?: return@route fail("没有该订单")
            ok(order)
        }
        // The e-commerce goods: the flash sales and the goods the user collected (collection type 2).
        s.route("POST", "api/Merchant/SercherHistorys") { call ->
            val words = data.shopKeywords.mapIndexed { i, w -> mapOf("SearchName" to w, "Idx" to i + 1) }
            ok(mapOf("Data" to paged(call, words)))
        }
        s.route("POST", "api/Merchant/QueryComments") { call ->
            val found = data.shopComments.filter { (it["Type"] as? Number)?.toInt() == int(call, "Type") && (it["Id"] as? Number)?.toInt() == int(call, "Id") }
            val page = int(call, "Page").coerceAtLeast(1)
            val size = int(call, "PageSize").takeIf { it > 0 } ?: 15
            ok(mapOf("Data" to found.drop((page - 1) * size).take(size), "AllPage" to (found.size + size - 1) / size))
        }
        s.route("POST", "api/Merchant/GrabProducts") { call ->
            val goods = data.products.values.filter { (it["GrapType"] as? Number)?.toInt() == int(call, "GrapType") }.sortedBy { (it["ProductId"] as Number).toLong() }
            val page = int(call, "Page").coerceAtLeast(1)
            ok(mapOf("GrapProducts" to goods.drop((page - 1) * 15).take(15), "AnotherStartTime" to "", "TimeStamp" to 0))
        }
        s.route("POST", "api/Merchant/QueryFavoriteProducts") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val goods = data.products.values + OldRegionalEndpoints.data(call.store).subjectProducts.values.flatten()
            val mine = OldArticleAndShopEndpoints.data.collected.filter { it.startsWith("$token/2/") }
                .mapNotNull { key -> goods.firstOrNull { (it["ProductId"] as? Number)?.toLong() == key.substringAfterLast('/').toLong() } }
                .map { mapOf("Idx" to it["ProductId"].toString(), "Name" to it["Title"], "Url" to it["Url"], "Image" to it["Image"]) }
            ok(mapOf("Data" to mine, "AllPage" to 1))
        }
        // The shop search: shops whose name, and goods whose title, hold the key (shops of the asked classify, -1 for all).
        s.route("POST", "api/Merchant/QueryMerchantsNew") { call ->
            val key = call.bodyString("Key") ?: ""
            val found = data.shops.values.filter { (it["Name"] as String).contains(key, ignoreCase = true) && (int(call, "ClassifyID") == -1 || it["ClassifyID"] == int(call, "ClassifyID")) }
                .sortedBy { it["Idx"] as String }
            ok(mapOf("Data" to found.drop((int(call, "Page").coerceAtLeast(1) - 1) * 15).take(15), "AllPage" to 1))
        }
        s.route("POST", "api/Merchant/QueryProductsSeach") { call ->
            val key = call.bodyString("Key") ?: ""
            ok(mapOf("Data" to data.products.values.filter { (it["Title"] as String).contains(key, ignoreCase = true) }.sortedBy { (it["ProductId"] as Number).toLong() }))
        }
        // The shops the user collected (Article/PostCollection of type 1).
        s.route("POST", "api/Merchant/QueryFavoriteMerchants") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val mine = OldArticleAndShopEndpoints.data.collected.filter { it.startsWith("$token/1/") }.mapNotNull { data.shops[it.substringAfterLast('/')] }
            ok(mapOf("Data" to mine, "AllPage" to 1))
        }
        // A signed-in (third-party) user binds a registered phone whose password hash matches; CheckUserPWD then logs in with it.
        s.route("POST", "api/Auth/RelatePhoneNumber") { call ->
            val phone = call.bodyString("Phone") ?: ""
            if (token(call).isNullOrEmpty()) return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            if (data.passwords[phone] == null || data.passwords[phone] != call.bodyString("Password")) return@route fail("手机号或密码错误")
            Answer.ok(mapOf("Code" to 0, "Message" to "绑定成功"))
        }
        s.route("POST", "api/Auth/CheckUserPWD") { call ->
            val phone = call.bodyString("Uid") ?: ""
            if (data.passwords[phone] == null || !data.passwords[phone].equals(call.bodyString("Pwd"), ignoreCase = true)) return@route fail("用户名或密码错误")
            Answer.ok(mapOf("Code" to 0, "Message" to "ok", "Token" to "phone-$phone", "Data" to mapOf("User_Name" to phone, "ID" to 8, "Phone" to phone, "User_RealName" to "", "Sex" to true)))
        }
        s.route("POST", "api/ClassifiedAds/QueryPage") { call ->
            val found = data.ads.filter { it["ClassifyId"] == int(call, "ClassifyId") }
            ok(mapOf("Data" to found.drop((int(call, "Page").coerceAtLeast(1) - 1) * 15).take(15), "AllPage" to (found.size + 14) / 15))
        }
        // The articles the user collected (as Article/PostCollection keeps them) of one type.
        s.route("POST", "api/Article/QueryUserCollections") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val mine = OldArticleAndShopEndpoints.data.collected.filter { it.startsWith("$token/${int(call, "TypeValue")}/") }
                .mapNotNull { OldArticleAndShopEndpoints.data.articles[it.substringAfterLast('/').toIntOrNull() ?: -1] }
            ok(mapOf("ArticleList" to mine))
        }
        // Invitations: a user enters another's code once; both see it in QueryInviteResult (10 points per invitee).
        s.route("POST", "api/User/ApplyInviteCode") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val inviter = data.inviteCodes[call.bodyString("InviteCode") ?: ""] ?: return@route fail("邀请码不存在")
            if (inviter["Token"] == token) return@route fail("不能填写自己的邀请码")
            if (data.invitations.containsKey(token)) return@route fail("已填写过邀请码")
            data.invitations[token] = mapOf("InviterCode" to call.bodyString("InviteCode"), "InviteName" to token, "InviteTime" to call.store.now())
            Answer.ok(mapOf("Code" to 0, "Message" to "填写成功"))
        }
        s.route("POST", "api/User/QueryInviteResult") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val mine = data.invitations[token]
            val invited = mine?.let { data.inviteCodes[it["InviterCode"]] }
            val myCodes = data.inviteCodes.filterValues { it["Token"] == token }.keys
            val list = data.invitations.values.filter { it["InviterCode"] in myCodes }
                .map { mapOf("InviteName" to it["InviteName"], "InviteTime" to it["InviteTime"], "IsOldData" to 0) }
            ok(mapOf("BeInvitedInfo" to mapOf("IsInvited" to if (mine != null) 1 else 0, "InviterName" to invited?.get("Name"),
                "InviterCode" to mine?.get("InviterCode"), "InvitedTime" to mine?.get("InviteTime")),
                "InviteInfoList" to mapOf("AllCount" to list.size, "AllIntegralCount" to list.size * 10, "List" to list)))
        }
        // A forgotten password: an SMS code goes to a known phone number, and the code sets a new password.
        s.route("POST", "api/User/ForgetPassword") { call ->
            val phone = call.bodyString("Phone") ?: ""
            if (!data.passwords.containsKey(phone)) return@route fail("该手机号未注册")
            data.smsCodes[phone] = (100000 + call.store.nextId() % 900000).toString()
            Answer.ok(mapOf("Code" to 0, "Message" to "验证码已发送"))
        }
        s.route("POST", "api/User/ChangePassword") { call ->
            val phone = call.query["Phone"] ?: ""
            val code = data.smsCodes[phone]
            if (code == null || code != call.bodyString("CheckCode")) return@route fail("验证码错误")
            val password = call.bodyString("NewPwd")?.takeIf { it.isNotEmpty() } ?: return@route fail("请输入新密码")
            data.passwords[phone] = password
            data.smsCodes.remove(phone)
            Answer.ok(mapOf("Code" to 0, "Message" to "密码修改成功"))
        }
        // The user's own article comments (as Article/Comment keeps them), each with its article's link.
        s.route("POST", "api/User/QueryCommentWithMe/me") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val mine = OldArticleAndShopEndpoints.data.comments.filter { it["Token"] == token }.sortedByDescending { it["Idx"] as Int }.mapNotNull { c ->
                val article = OldArticleAndShopEndpoints.data.articles[c["ArticleId"] as Int] ?: return@mapNotNull null
                val query = "MediaType=${article["MediaType"] ?: 0}&Title=${java.net.URLEncoder.encode(article["Title"].toString(), "UTF-8")}" +
                    "&TypeValue=${article["TypeValue"]}&ImgSrc=&Description="
                mapOf("TypeValue" to article["TypeValue"], "Url" to "${article["Url"]}?$query", "Idx" to c["Idx"].toString(), "Title" to article["Title"],
                    "TableIndex" to article["Id"], "Uid" to c["UserName"], "PostDate" to c["PostDate"], "Detail" to c["Detail"])
            }
            val page = int(call, "Page").coerceAtLeast(1)
            val size = int(call, "PageSize").takeIf { it > 0 } ?: 15
            ok(mapOf("Data" to mine.drop((page - 1) * size).take(size), "AllPage" to (mine.size + size - 1) / size))
        }
        // The replies (Article/Comment of the reply type) that others wrote to the user's comments, under the comment they answer.
        s.route("POST", "api/User/QueryCommentWithMe/tome") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val comments = OldArticleAndShopEndpoints.data.comments
            val mine = comments.filter { it["Token"] == token }.associateBy { it["Idx"] }
            val replies = comments.filter { it["TypeValue"] == OldArticleAndShopEndpoints.REPLY && it["ArticleId"] in mine && it["Token"] != token }
                .sortedByDescending { it["Idx"] as Int }
                .map { mapOf("Idx" to it["Idx"].toString(), "Title" to mine[it["ArticleId"]]!!["Detail"], "Uid" to it["UserName"], "PostDate" to it["PostDate"], "Detail" to it["Detail"]) }
            ok(mapOf("Data" to replies.take(15), "AllPage" to 1))
        }
        s.route("POST", "api/GovWindowLinkApi/GetGovWindowTypeList") { _ -> Answer.ok(mapOf("Data" to data.govTypes.toList())) }
        s.route("POST", "api/GovWindowLinkApi/GetGovList") { call ->
            Answer.ok(mapOf("TopArticle" to emptyList<Any>(), "ArticleList" to paged(call, data.govArticles.toList())))
        }
        // The profile: a new nickname (User_RealName, at most 20 characters) or sex (1 male, 0 female).
        s.route("POST", "api/User/Update") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val profile = data.profiles.getOrPut(token) { ConcurrentHashMap() }
            call.bodyString("User_RealName")?.let {
                if (it.isBlank() || it.length > 20) return@route fail("昵称长度不对")
                profile["User_RealName"] = it
            }
            call.bodyString("Sex")?.let { profile["Sex"] = it.toDoubleOrNull()?.toInt() ?: 0 }
            Answer.ok(mapOf("Code" to 0, "Message" to "修改成功", "Integral" to 0))
        }
        // The avatar (a multipart form whose ZipFile part is the picture): kept as the profile's Image, whose address the answer gives.
        s.route("POST", "api/User/UploadUserAvatar") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val file = call.body.get("ZipFile")?.takeIf { it.isJsonArray && it.asJsonArray.size() > 0 }?.asJsonArray?.get(0)?.asString
                ?: return@route fail("请选择头像")
            val url = (System.getProperty("app.server") ?: "") + "/UserData/avatar/" + file
            data.profiles.getOrPut(token) { ConcurrentHashMap() }["Image"] = url
            Answer.ok(mapOf("Code" to 0, "Message" to "头像上传成功", "Data" to url))
        }
        // Binding a platform account to the user's (IsBind "1", with the platform's OpenId) or unbinding it ("0").
        s.route("POST", "api/Auth/BindThirdApp") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val platform = call.bodyString("Platform") ?: ""
            if (platform !in listOf("qq", "wechat", "weibo")) return@route fail("不支持的平台")
            val mine = data.bindings.getOrPut(token) { ConcurrentHashMap() }
            if (call.bodyString("IsBind") != "1") {
                mine.remove(platform)
                return@route Answer.ok(mapOf("Code" to 0, "Message" to "解绑成功"))
            }
            mine[platform] = call.bodyString("OpenId")?.takeIf { it.isNotEmpty() } ?: return@route fail("授权信息不全")
            Answer.ok(mapOf("Code" to 0, "Message" to "绑定成功"))
        }
        // The registration's SMS code: sent to a phone number not yet registered; Register then checks it.
        s.route("POST", "api/User/GetRegisterPhoneCode") { call ->
            val phone = call.bodyString("Phone") ?: ""
            if (!phone.matches(Regex("[0-9]{11}"))) return@route fail("手机号格式不对")
            if (data.passwords.containsKey(phone)) return@route fail("该手机号已注册")
            data.smsCodes[phone] = (100000 + call.store.nextId() % 900000).toString()
            Answer.ok(mapOf("Code" to 0, "Message" to "验证码已发送"))
        }
        // The discovery tab: its slider (the activities with a slider image, at most SliderCount), its hot activities (at most HotCount) and its categories of a menu type.
        s.route("POST", "api/SilderActivity") { call ->
            val count = int(call, "SliderCount").takeIf { it > 0 } ?: 5
            Answer.ok(mapOf("Code" to 0, "Data" to data.hotActivities.filter { !(it["SilderImage"] as String?).isNullOrEmpty() }.take(count)))
        }
        s.route("POST", "api/HotActivity") { call ->
            Answer.ok(mapOf("Code" to 0, "Data" to data.hotActivities.take(int(call, "HotCount").takeIf { it > 0 } ?: 5)))
        }
        s.route("POST", "api/Classify/QueryClassify") { call ->
            Answer.ok(mapOf("Data" to mapOf("Data" to (data.classifies[int(call, "MenuTypeInClassify")]?.toList() ?: emptyList()))))
        }
        // A new account: a phone number not yet registered (with the SMS code, once one was sent to it); its password hash is what CheckUserPWD checks.
        s.route("POST", "api/User/Register") { call ->
            val phone = call.bodyString("Phone") ?: ""
            if (!phone.matches(Regex("[0-9]{11}"))) return@route fail("手机号格式不对")
            if (data.passwords.containsKey(phone)) return@route fail("该手机号已注册")
            data.smsCodes[phone]?.let { if (it != call.bodyString("Code")) return@route fail("验证码错误") }
            data.passwords[phone] = call.bodyString("Password")?.takeIf { it.isNotEmpty() } ?: return@route fail("请输入密码")
            Answer.ok(mapOf("Code" to 0, "Message" to "注册成功"))
        }
        s.route("POST", "api/Article/IsCollection") { call ->
            val key = "${token(call)}/${int(call, "TypeValue")}/${call.bodyString("TypeIndex")}"
            Answer.ok(mapOf("Result" to OldArticleAndShopEndpoints.data.collected.contains(key), "Message" to ""))
        }
        // The user's events: those collected (collection type 12) and those signed up for (ActivityPay/GenerateOrders).
        s.route("POST", "api/MyColleActivity") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val ids = OldArticleAndShopEndpoints.data.collected.filter { it.startsWith("$token/12/") }.map { it.substringAfterLast('/') }
            Answer.ok(mapOf("Code" to 0, "Data" to paged(call, data.cityActivities.filter { it["ActivityID"].toString() in ids })))
        }
        s.route("POST", "api/MyParActivity") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val ids = data.signUps.values.filter { it["Token"] == token }.map { it["ActivityIdx"].toString() }
            Answer.ok(mapOf("Code" to 0, "Data" to paged(call, data.cityActivities.filter { it["ActivityID"].toString() in ids })))
        }
        s.route("POST", "api/Article/SubjectList") { call ->
            val subject = data.subjects[int(call, "SubjectId")] ?: return@route Answer.error(404, "没有该专题")
            @Suppress("UNCHECKED_CAST")
            Answer.ok(subject + mapOf("ArticleList" to paged(call, subject["ArticleList"] as? List<Any?> ?: emptyList())))
        }
        s.route("POST", "api/Pay/GetOrderDetail") { call ->
            val order = data.orders[call.bodyString("OrderID") ?: ""] ?: return@route fail("没有该订单")
            ok(order)
        }
        s.route("POST", "api/Pay/ApplyRefund") { call ->
            val order = data.orders[call.bodyString("OrderID") ?: ""] ?: return@route fail("没有该订单")
            order["OrderStatus"] = -2
            ok(order)
        }
        s.route("POST", "api/Merchant/PostOrderComment") { call ->
            val order = data.orders[call.bodyString("OrderID") ?: ""] ?: return@route fail("没有该订单")
            val detail = call.bodyString("Detail")
            if (detail.isNullOrBlank()) return@route fail("请输入评价内容")
            data.orderComments.add(mapOf("OrderID" to order["OrderID"], "Detail" to detail, "Grade" to call.bodyString("Grade")))
            order["Comment"] = detail
            order["OrderStatus"] = 3
            ok(order)
        }
        for (path in listOf("api/Commodity/Exchange", "api/Pay/CreatePromotionOrder")) {
            s.route("POST", path) { call ->
                // A number: the exchange detail (User/GetOrderDetail) is asked for by the order's int OrderIdx.
                val id = call.store.nextId().toString()
                // An exchange of the points mall's goods costs its points, which the user must have.
                val goods = OldArticleAndShopEndpoints.goodsOf(call.bodyString("GoodsID"))
                val cost = (goods?.get("Integral") as? Number)?.toInt() ?: 0
                val left = (data.points[token(call) ?: ""] ?: 0) - cost
                if (goods != null && left < 0) return@route fail("城币不足")
                if (goods != null) data.points[token(call)!!] = left
                val order = mutableMapOf<String, Any?>("OrderID" to id, "OrderName" to (goods?.get("Title") ?: "goods " + (call.bodyString("GoodsID") ?: call.bodyString("PromotionsIdx"))),
                    "OrderStatus" to if (goods != null) 1 else 0, "Count" to 1, "Price" to cost.toDouble(), "CreateDate" to call.store.now(), "Token" to token(call),
                    "Type" to if (goods != null) "exchange" else null, "Image" to (goods?.get("Image") ?: ""))
                data.orders[id] = order
                ok(order)
            }
        }
        // The detail of a points exchange (ExchangTailResult) by its OrderIdx: the goods, order number, time and points paid.
        s.route("POST", "api/User/GetOrderDetail") { call ->
            val order = data.orders[call.bodyString("OrderIdx") ?: ""]?.takeIf { it["Token"] == token(call) } ?: return@route fail("没有该订单")
            ok(mapOf("CommodityName" to order["OrderName"], "OrderNo" to order["OrderID"], "CreateDateTime" to order["CreateDate"],
                "TotalFee" to (order["Price"] as Number).toInt().toString()))
        }
        // A password change (ChangePasswordParam, MD5 hashes) of the user whose phone the token names (CheckUserPWD's "phone-" token): the old one must match.
        s.route("POST", "api/User/UpdatePassword") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            val phone = token.removePrefix("phone-")
            val stored = data.passwords[phone]
            if (stored == null || !stored.equals(call.bodyString("OldPwd"), ignoreCase = true)) return@route fail("原密码错误")
            data.passwords[phone] = call.bodyString("NewPwd")?.takeIf { it.isNotEmpty() } ?: return@route fail("请输入新密码")
            Answer.ok(mapOf("Code" to 0, "Message" to "修改成功"))
        }
        s.route("POST", "api/User/Address/create") { call -> saveAddress(call, call.store.nextId()) }
        s.route("POST", "api/User/Address/delete") { call ->
            val id = call.bodyString("ID")?.toDoubleOrNull()?.toInt() ?: return@route fail("没有该地址")
            val address = data.addresses[id]?.takeIf { it["Token"] == token(call) } ?: return@route fail("没有该地址")
            data.addresses.remove(id)
            ok(address)
        }
        s.route("POST", "api/User/Address/update") { call ->
            val id = call.bodyString("ID")?.toIntOrNull() ?: return@route fail("没有该地址")
            if (!data.addresses.containsKey(id)) return@route fail("没有该地址")
            saveAddress(call, id)
        }
        s.route("POST", "api/Interaction/GetInteractionList") { _ -> ok(mapOf("Items" to data.interactions.toList(), "AllPage" to 1)) }
        s.route("POST", "api/Interaction/GetMyInteractionList") { call -> ok(mapOf("Items" to mine(call, data.interactions), "AllPage" to 1)) }
        // The user's reports: besides those held here, the news tips (报料) the user sent through Article/ApplyArticle.
        s.route("POST", "api/Report/GetMyReportList") { call ->
            val uid = OldArticleAndShopEndpoints.data.users[token(call) ?: ""]?.toString()
            val tips = OldArticleAndShopEndpoints.data.tips.filter { uid != null && it["Uid"] == uid }.reversed().map { tip ->
                val pictures = tip["PictrueList"] as? List<*> ?: emptyList<Any>()
                mapOf("Content" to tip["Content"], "RealName" to tip["ApplyName"], "Address" to tip["Address"], "CreateDateShow" to tip["CreateDate"]?.toString(),
                    "AuditStatus" to tip["Status"]?.toString(), "ReadQty" to "0", "GiveLikeQty" to "0", "CommentQty" to "0",
                    "ShowCode" to "1${pictures.size}0", "Files" to pictures.map { mapOf("Url" to it) })
            }
            ok(mapOf("Items" to tips + mine(call, data.reports), "AllPage" to 1))
        }
        s.route("POST", "api/Expert/GetMyQuestionList") { call -> ok(mapOf("Items" to mine(call, data.questions), "AllPage" to 1)) }
        s.route("POST", "api/Article/SearchArticle") { call ->
            val key = call.bodyString("KeyWord") ?: ""
            val found = data.articles.filter { key.isNotEmpty() && (it["Title"] as? String ?: "").contains(key) }
            val page = (call.bodyString("PageIndex")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val size = (call.bodyString("PageSize")?.toIntOrNull() ?: 15).coerceAtLeast(1)
            Answer.ok(mapOf("ArticleList" to found.drop((page - 1) * size).take(size)))
        }
        s.route("GET", "api/Article/GetSearchKeys") { _ -> Answer.ok(mapOf("HotKeys" to data.hotKeys.toList())) }
        s.route("GET", "api/User/GetUserinfoByToken") { call ->
            val token = token(call) ?: return@route fail("未登录")
            val points = data.points[token] ?: 0
            val code = data.inviteCodes.entries.firstOrNull { it.value["Token"] == token }?.key ?: ""
            Answer.ok(mapOf("Code" to 0, "Integral" to points, "Token" to token, "Data" to mapOf("User_Name" to "reader", "User_RealName" to (data.profiles[token]?.get("User_RealName") ?: ""),
                "Image" to (data.profiles[token]?.get("Image") ?: ""), "InviteCode" to code, "Job" to (data.profiles[token]?.get("Job") ?: ""), "Company" to "", "MobilePhone" to "", "User_Addr" to "", "Expand" to mapOf("IntegralCount" to points, "IsSignIn" to if (data.signedIn.contains(token)) 1 else 0))))
        }
        // The daily sign-in (签到) gives 5 points once a day.
        s.route("GET", "api/User/SignIn") { call ->
            val token = token(call)?.takeIf { it.isNotEmpty() } ?: return@route Answer.ok(mapOf("Code" to 40001, "Message" to "请重新登录"))
            if (!data.signedIn.add(token)) return@route fail("今天已签到")
            data.points[token] = (data.points[token] ?: 0) + 5
            Answer.ok(mapOf("Code" to 0, "Message" to "签到成功", "Integral" to 5))
        }
    }

    private fun saveAddress(call: Call, id: Int): Answer {
        if (call.bodyString("Name").isNullOrBlank() || call.bodyString("Address").isNullOrBlank()) return fail("请填写完整")
        data.addresses[id] = mutableMapOf("ID" to id, "Name" to call.bodyString("Name"), "PhoneNum" to call.bodyString("PhoneNum"),
            "ZipCode" to call.bodyString("ZipCode"), "Address" to call.bodyString("Address"), "Token" to token(call))
        return ok(data.addresses[id])
    }
}
