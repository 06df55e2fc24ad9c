// Waiting test for src/test/java/com/raltetix/modulehome/DetailCommentsTest.kt: it goes into that
// class (which holds server, openComments, rows and waitFor) once the comment rows build, that is
// once ui.binding.NewsBindingAdapters is in the build (see scope/detail.pending).

@Test
fun aPostedCommentIsListedAfterARefresh() {
    val user = server.store.addUser("13800000031", "secret", mapOf("nickName" to "读者"))
    UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
    val page = openComments(31)
    val binding = page.dataBinding as ActivityCommentsBinding

    page.findViewById<View>(R.id.tv_input_comment).performClick()
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<EditText>(R.id.etContent).setText("写得好")
    dialog.findViewById<View>(R.id.tv_send).performClick()
    waitFor { server.store.comments(31).isNotEmpty() }
    assertEquals("写得好", server.store.comments(31).single()["content"])

    binding.refreshLayout.autoRefresh()
    val list = binding.refreshLayout.findViewById<RecyclerView>(R.id.comments_list)
    waitFor { (list.adapter?.itemCount ?: 0) > 0 }
    val row = rows(list).single()
    assertEquals("写得好", row.findViewById<TextView>(R.id.content_view).text.toString())
}
