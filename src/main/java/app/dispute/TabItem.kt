package app.dispute

/** The tabs of the admin console, in their order; [key] picks the tab's body. */
enum class TabItem(val key: String, val label: String) {
    Applications("applications", "درخواست‌های فروشندگی"),
    Disputes("disputes", "اختلاف‌ها"),
    Endings("endings", "تأیید تحویل"),
    Stuck("stuck", "لغو لایو"),
}
