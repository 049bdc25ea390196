/*
 * Maps a free-text case type to one of nine fixed rule sets, each holding required documents,
 * procedural steps, common clause templates, questions for the client and, for some types,
 * deadline steps paired with a number. Callers go through getRules, which runs resolveCaseType
 * with a caller-supplied normalizer and then looks the resulting key up in the private table. The
 * object holds no mutable state, and the table is built once when the object is first accessed, so
 * calls can run in any order.
 */
package com.example.data

object CaseRulesEngine {
    /**
     * Each key equals the first argument of its CaseTypeRules and is one of exactly the nine
     * strings resolveCaseType can return. Entries written without a deadline argument, such as
     * تجاري and عمال, take whatever default CaseTypeRules declares for that parameter.
     */
    private val rules: Map<String, CaseTypeRules> = mapOf(
        "إيجارات" to CaseTypeRules(
            "إيجارات",
            requiredDocs = listOf("عقد الإيجار", "إيصالات السداد", "إنذار سابق", "بيانات المؤجر والمستأجر", "محضر إثبات حالة", "تاريخ آخر سداد", "تاريخ بداية العقد", "تاريخ انتهاء العقد"),
            pathSteps = listOf("مراجعة بنود فسخ العقد والجزاءات", "تدقيق فترات التأخير وقيم المتأخرات", "إثبات إعلان الإنذار إعلاناً صحيحاً", "تجهيز طلبات الإخلاء/الأجرة بدقة"),
            commonClauses = listOf("إنذار بسداد أجرة", "إنذار بإخلاء", "عقد إيجار", "طلب تأجيل", "مذكرة دفاع عامة"),
            questionsToAsk = listOf("هل العقد محدد المدة أم ممتد؟", "ما آخر تاريخ سداد موثق؟", "هل تم إعلان إنذار رسمي؟", "هل توجد مراسلات أو إقرارات سابقة؟"),
            deadline = listOf("تجهيز ورفع صحيفة الدعوى / استخراج رقم الدعوى" to 3, "إرسال إنذار رسمي بالإخلاء أو السداد" to 7)
        ),
        "أسرة" to CaseTypeRules(
            "أسرة",
            requiredDocs = listOf("وثيقة الزواج أو الطلاق", "شهادات ميلاد الأبناء", "مفردات دخل", "مستندات نفقات", "إثبات محل الإقامة"),
            pathSteps = listOf("تحديد الطلبات (نفقة/رؤية/حضانة/طلاق)", "إرفاق مستندات الدخل والالتزامات", "مراجعة الاختصاص المكاني", "تحضير ملخص وقائع زمني"),
            commonClauses = listOf("مذكرة دفاع عامة", "طلب تأجيل", "شكوى عامة", "محضر صلح"),
            questionsToAsk = listOf("هل سبق رفع دعاوى بين نفس الأطراف؟", "ما الوضع المالي الحالي لكل طرف؟", "هل توجد تسوية عرفية سابقة؟"),
            deadline = listOf("طلب مفردات مرتب أو تحريات دخل للخصم" to 5, "محاولة إجراء تسوية أو صلح عائلي" to 10)
        ),
        "جنائي" to CaseTypeRules(
            "جنائي",
            requiredDocs = listOf("محضر الشرطة", "قرار النيابة", "التقارير الطبية", "أقوال الشهود", "ما يفيد مكان وتوقيت الواقعة"),
            pathSteps = listOf("مراجعة أركان الجريمة والوصف القانوني", "حصر دفوع البطلان الإجرائي", "تجهيز طلبات إخلاء السبيل/البراءة", "مقارنة الأقوال بالتقارير"),
            commonClauses = listOf("مذكرة دفاع عامة", "طلب تأجيل", "شكوى عامة"),
            questionsToAsk = listOf("هل يوجد تعارض جوهري في الأقوال؟", "هل تم الضبط والتفتيش وفق الإجراءات؟", "هل توجد أدلة نفي مادية؟"),
            deadline = listOf("استخراج صورة رسمية من المحضر" to 2, "مقابلة الموكل لسماع الأقوال بدقة" to 4)
        ),
        "مدني" to CaseTypeRules(
            "مدني",
            requiredDocs = listOf("العقد أو السند", "مراسلات الأطراف", "إثباتات السداد", "إنذارات رسمية"),
            pathSteps = listOf("تحديد الأساس القانوني للمطالبة", "مراجعة التقادم ومواعيد السقوط", "تجهيز حافظة مستندات مرتبة", "صياغة طلبات ختامية واضحة"),
            commonClauses = listOf("مذكرة دفاع عامة", "إقرار دين", "مخالصة", "طلب تأجيل"),
            questionsToAsk = listOf("ما العلاقة القانونية بين الخصوم؟", "هل الالتزام حال أم معلق على شرط؟", "ما قيمة المطالبة بدقة؟"),
            deadline = listOf("إرسال إنذار رسمي على يد محضر" to 5)
        ),
        "تجاري" to CaseTypeRules(
            "تجاري",
            requiredDocs = listOf("السجل التجاري", "البطاقة الضريبية", "العقود أو أوامر التوريد", "فواتير أو شيكات", "مراسلات رسمية"),
            pathSteps = listOf("تحديد الصفة التجارية للأطراف", "فحص البنود الجزائية والتحكيم", "تدقيق دورة الفاتورة والسداد", "تجهيز مرفقات إلكترونية قابلة للعرض"),
            commonClauses = listOf("مذكرة دفاع عامة", "شكوى عامة", "طلب تأجيل", "محضر صلح"),
            questionsToAsk = listOf("هل النزاع يدخل في اختصاص المحكمة الاقتصادية؟", "هل يوجد شرط تحكيم؟", "ما الرصيد الفعلي بعد التسويات؟")
        ),
        "عمال" to CaseTypeRules(
            "عمال",
            requiredDocs = listOf("عقد العمل", "مفردات المرتب", "قرار الفصل أو الاستقالة", "إثبات مدد الخدمة", "مكاتبات الشركة"),
            pathSteps = listOf("تحديد المطالبات (أجور/تعويض/رصيد إجازات)", "حساب مدة الخدمة بدقة", "مراجعة الإنذارات الداخلية", "تجهيز شهود أو أدلة حضور"),
            commonClauses = listOf("شكوى عامة", "مذكرة دفاع عامة", "محضر صلح", "طلب تأجيل"),
            questionsToAsk = listOf("هل العلاقة ثابتة بعقد أم بقرائن عمل؟", "هل الفصل تعسفي أم مشروع؟", "هل توجد مستحقات غير مصروفة؟")
        ),
        "ميراث" to CaseTypeRules(
            "ميراث",
            requiredDocs = listOf("إعلام الوراثة", "شهادات الوفاة", "مستندات الملكية", "بيانات الورثة", "حصر التركة"),
            pathSteps = listOf("مراجعة صفة كل وارث", "حصر عناصر التركة ومن يديرها", "تحديد نصيب كل طرف", "تجهيز طلبات الفرز والتجنيب عند اللزوم"),
            commonClauses = listOf("محضر صلح", "مذكرة دفاع عامة", "شكوى عامة", "طلب تأجيل"),
            questionsToAsk = listOf("هل يوجد نزاع على صحة الإعلام؟", "هل توجد تصرفات سابقة على أعيان التركة؟", "هل هناك ديون على التركة؟")
        ),
        "عقارات" to CaseTypeRules(
            "عقارات",
            requiredDocs = listOf("عقد البيع/التمليك", "سندات الملكية", "خرائط أو بيان مساحي", "موقف الشهر العقاري", "محاضر المعاينة"),
            pathSteps = listOf("فحص تسلسل الملكية", "مراجعة الحدود والمساحة", "التحقق من وضع الحيازة", "تجهيز طلبات التسليم أو الطرد"),
            commonClauses = listOf("عقد بيع ابتدائي", "مذكرة دفاع عامة", "محضر صلح", "إنذار بإخلاء"),
            questionsToAsk = listOf("هل العقار مسجل أم غير مسجل؟", "هل يوجد تعارض حدود أو مساحة؟", "هل توجد دعاوى سابقة على العقار؟")
        ),
        "عام" to CaseTypeRules(
            "عام",
            requiredDocs = listOf("التوكيل", "مستند المطالبة الأساسي", "بطاقة/بيانات الأطراف", "أي مراسلات داعمة"),
            pathSteps = listOf("تحديد الوقائع والطلبات", "جمع المستندات المؤيدة", "تحديد الخطة الإجرائية", "مراجعة المواعيد الجوهرية"),
            commonClauses = listOf("مذكرة دفاع عامة", "شكوى عامة", "طلب تأجيل", "إقرار دين", "مخالصة", "محضر صلح", "توكيل خاص"),
            questionsToAsk = listOf("ما الهدف القانوني النهائي للعميل؟", "ما المستند الحاسم غير المتوافر حتى الآن؟", "ما أقرب موعد إجرائي يجب الالتزام به؟")
        )
    )

    /**
     * Chooses the rule key by substring tests on the normalized text, so the keyword may sit
     * anywhere inside a longer phrase. The patterns are spelled without hamza and with ه in place
     * of ة, so a raw label such as أسرة only matches if normalize reduces it to that spelling.
     */
    fun resolveCaseType(raw: String, normalize: (String) -> String): String {
        // normalize is called once per lookup, and its result alone decides the key; raw is not
        // inspected again.
        val n = normalize(raw)
        // Branches are tried top to bottom and the first hit wins: text normalizing to "ايجار
        // عقار" gives إيجارات, not عقارات. Empty text, or text containing none of the keywords,
        // falls through to عام.
        return when {
            n.contains("ايجار") -> "إيجارات"
            n.contains("اسره") -> "أسرة"
            n.contains("جنائي") -> "جنائي"
            n.contains("مدني") -> "مدني"
            n.contains("تجاري") -> "تجاري"
            n.contains("عمال") -> "عمال"
            n.contains("ميراث") -> "ميراث"
            n.contains("عقار") -> "عقارات"
            else -> "عام"
        }
    }

    /**
     * Runs caseType through resolveCaseType, so callers may pass either a stored key or any raw
     * label, and the same normalize function decides the match.
     */
    fun getRules(caseType: String, normalize: (String) -> String): CaseTypeRules {
        val key = resolveCaseType(caseType, normalize)
        // resolveCaseType only returns keys present in rules, so the first lookup normally
        // succeeds. The fallback to عام keeps the result non-null, and getValue throws
        // NoSuchElementException if that entry were ever missing from the table.
        return rules[key] ?: rules.getValue("عام")
    }
}
