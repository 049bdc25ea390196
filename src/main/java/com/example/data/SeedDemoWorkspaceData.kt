/*
 * Seeds a demo workspace through the repository's DAOs and records how many rows of each kind it
 * created in the caller's map. Clients are inserted first because their generated ids feed the
 * cases. The case ids then feed the sessions, tasks, files and fee records. For each planned file
 * it writes a text file into the case's directory and then stores a file row with its path, byte
 * length, extracted text and normalized search index.
 */
package com.example.data

import java.io.File

/**
 * The caller's map is changed in place, and each key is set right after its group finishes. If a
 * later insert or file write throws, the counts already written stay in the map.
 */
internal suspend fun Repository.seedDemoWorkspaceData(counts: MutableMap<String, Int>) {
        // The timestamp is read once, so every createdDate offset uses the same instant. Clients
        // sit 100000, 90000 and 80000 ms before it, and cases sit 70000 down to 30000 ms before
        // it. Sorting by ascending createdDate therefore reproduces the insertion order.
        val now = System.currentTimeMillis()
        // The DAO returns the new row id as a Long, which is narrowed with toInt. The three client
        // ids are used both as foreign keys and as match keys in the file loop below.
        val clientOneId = clientDao.insertClient(Client(name = "أحمد منصور", nationalId = "01000010001", email = "ahmad.office@example.test", address = "مدينة نصر - القاهرة", notes = "يفضل التواصل مساءً لمتابعة المستندات والجلسات القادمة.", status = "نشط", createdDate = now - 100000L)).toInt()
        val clientTwoId = clientDao.insertClient(Client(name = "منى فؤاد", nationalId = "01000010002", email = "mona.office@example.test", address = "الدقي - الجيزة", notes = "متابعة دورية للقضية والأتعاب.", status = "نشط", createdDate = now - 90000L)).toInt()
        val clientThreeId = clientDao.insertClient(Client(name = "شركة النور للمقاولات", nationalId = "01000010003", email = "elnour.office@example.test", address = "المنطقة الصناعية - الإسكندرية", notes = "جهة الاتصال الإدارية لملفات العقود والمراسلات.", status = "نشط", createdDate = now - 80000L)).toInt()
        // This is a literal, not derived from the inserts, so adding or removing a client means
        // updating it by hand.
        counts["clients"] = 3

        // Client names and case titles are copied into every dependent row as literals. Renaming
        // one means editing each copy in the sessions, tasks, file loop and fees.
        val rentCaseId = caseDao.insertCase(LegalCase(title = "صحة توقيع عقد إيجار", caseNumber = "101", caseYear = "2026", caseType = "عقود", clientId = clientOneId, clientName = "أحمد منصور", opponentName = "خالد سمير", courtName = "محكمة شمال القاهرة", courtCircle = "الدائرة المدنية الرابعة", startDate = "2026-06-20", nextSessionDate = "2026-07-15", status = "متداولة", priority = "متوسطة", summary = "دعوى مدنية تتعلق بصحة توقيع عقد إيجار محل تجاري.", notes = "مراجعة أصل العقد ومستندات أطراف الدعوى.", createdDate = now - 70000L)).toInt()
        val childCaseId = caseDao.insertCase(LegalCase(title = "نفقة صغار", caseNumber = "102", caseYear = "2026", caseType = "أسرة", clientId = clientTwoId, clientName = "منى فؤاد", opponentName = "سامح عادل", courtName = "محكمة الأسرة بالجيزة", courtCircle = "الدائرة الثانية", startDate = "2026-06-10", nextSessionDate = "2026-07-08", status = "قيد العمل", priority = "عالية", summary = "ملف أسرة منظم للجلسات والأتعاب والمتابعة الدورية.", notes = "متابعة المستندات المطلوبة قبل موعد الجلسة القادمة.", createdDate = now - 60000L)).toInt()
        // This case sets only lastSessionDate and no nextSessionDate, so it gets no upcoming
        // session.
        val accidentCaseId = caseDao.insertCase(LegalCase(title = "تعويض حادث سيارة", caseNumber = "103", caseYear = "2026", caseType = "تعويضات", clientId = clientOneId, clientName = "أحمد منصور", opponentName = "شركة الأمان للتأمين", courtName = "محكمة جنوب القاهرة", courtCircle = "الدائرة الثامنة", startDate = "2026-05-18", lastSessionDate = "2026-06-25", status = "متداولة", priority = "متوسطة", summary = "قضية تعويض توضح تنظيم المستندات والمهام.", notes = "متابعة الإجراء القادم مع موكل القضية.", createdDate = now - 50000L)).toInt()
        val commercialCaseId = caseDao.insertCase(LegalCase(title = "مطالبة تجارية بمستحقات", caseNumber = "104", caseYear = "2026", caseType = "تجاري", clientId = clientThreeId, clientName = "شركة النور للمقاولات", opponentName = "الصفا للتوريدات", courtName = "المحكمة الاقتصادية", courtCircle = "الدائرة الأولى", startDate = "2026-06-01", nextSessionDate = "2026-07-20", status = "جديدة", priority = "عالية", summary = "مطالبة تجارية تبرز تنظيم العملاء والقضايا التجارية.", notes = "مراجعة المستندات المؤيدة قبل الموعد المحدد.", createdDate = now - 40000L)).toInt()
        // The contract case receives a task but no session, file or fee.
        val contractCaseId = caseDao.insertCase(LegalCase(title = "فسخ عقد مقاولة", caseNumber = "105", caseYear = "2026", caseType = "مدني", clientId = clientThreeId, clientName = "شركة النور للمقاولات", opponentName = "مقاول الباطن", courtName = "محكمة الإسكندرية الابتدائية", courtCircle = "الدائرة المدنية الثالثة", startDate = "2026-06-12", nextSessionDate = "2026-07-28", status = "قيد العمل", priority = "متوسطة", summary = "نموذج فسخ تعاقد يوضح المتابعة والمستندات والجلسات.", notes = "مراجعة المراسلات والعقود قبل الإجراء القادم.", createdDate = now - 30000L)).toInt()
        counts["cases"] = 5

        // Each upcoming session date equals its case's nextSessionDate. The accident session
        // below instead matches that case's lastSessionDate and is the only one carrying a
        // result.
        sessionDao.insertSession(CaseSession(caseId = rentCaseId, caseTitle = "صحة توقيع عقد إيجار", clientId = clientOneId, clientName = "أحمد منصور", title = "جلسة إثبات حضور الخصوم", type = "جلسة مرافعة", court = "محكمة شمال القاهرة", courtCircle = "الدائرة المدنية الرابعة", date = "2026-07-15", time = "10:30", requirements = "أصل العقد وصورة بطاقة الموكل", status = "قادمة"))
        sessionDao.insertSession(CaseSession(caseId = childCaseId, caseTitle = "نفقة صغار", clientId = clientTwoId, clientName = "منى فؤاد", title = "جلسة إعلان المدعى عليه", type = "جلسة إجراءات", court = "محكمة الأسرة بالجيزة", courtCircle = "الدائرة الثانية", date = "2026-07-08", time = "09:45", requirements = "صحيفة الدعوى وتحريات الدخل", status = "قادمة"))
        sessionDao.insertSession(CaseSession(caseId = commercialCaseId, caseTitle = "مطالبة تجارية بمستحقات", clientId = clientThreeId, clientName = "شركة النور للمقاولات", title = "جلسة نظر طلب أمر أداء", type = "جلسة مرافعة", court = "المحكمة الاقتصادية", courtCircle = "الدائرة الأولى", date = "2026-07-20", time = "11:15", requirements = "كشف الحساب وإنذار السداد", status = "قادمة"))
        sessionDao.insertSession(CaseSession(caseId = accidentCaseId, caseTitle = "تعويض حادث سيارة", clientId = clientOneId, clientName = "أحمد منصور", title = "جلسة سماع الشهود", type = "جلسة تحقيق", court = "محكمة جنوب القاهرة", courtCircle = "الدائرة الثامنة", date = "2026-06-25", time = "12:00", result = "تم التأجيل لتقديم تقرير الخبير", status = "منتهية"))
        // This count of four is hard-coded like the others.
        counts["sessions"] = 4

        // There is one task per case. For the four cases with a next session, the task's due date
        // falls before that session date.
        taskDao.insertTask(LegalTask(title = "مراجعة مذكرة صحة التوقيع", description = "تدقيق المذكرة النهائية قبل جلسة يوليو.", dueDate = "2026-07-10", priority = "متوسطة", status = "مفتوحة", caseId = rentCaseId, caseTitle = "صحة توقيع عقد إيجار", clientId = clientOneId, clientName = "أحمد منصور"))
        taskDao.insertTask(LegalTask(title = "تحضير مستندات النفقة", description = "استكمال تحريات الدخل وصور شهادات الميلاد.", dueDate = "2026-07-05", priority = "عاجل", status = "مفتوحة", caseId = childCaseId, caseTitle = "نفقة صغار", clientId = clientTwoId, clientName = "منى فؤاد"))
        taskDao.insertTask(LegalTask(title = "متابعة تقرير الخبير", description = "التواصل مع قلم الخبراء بشأن التقرير الفني.", dueDate = "2026-07-02", priority = "عاجل", status = "مفتوحة", caseId = accidentCaseId, caseTitle = "تعويض حادث سيارة", clientId = clientOneId, clientName = "أحمد منصور"))
        taskDao.insertTask(LegalTask(title = "تجهيز كشف الحساب التجاري", description = "مراجعة كشف المستحقات وإرفاق الفواتير المؤيدة.", dueDate = "2026-07-14", priority = "متوسطة", status = "مفتوحة", caseId = commercialCaseId, caseTitle = "مطالبة تجارية بمستحقات", clientId = clientThreeId, clientName = "شركة النور للمقاولات"))
        taskDao.insertTask(LegalTask(title = "فتح ملف شهود العقد", description = "تجهيز قائمة الشهود في نزاع فسخ العقد.", dueDate = "2026-07-18", priority = "عادية", status = "مفتوحة", caseId = contractCaseId, caseTitle = "فسخ عقد مقاولة", clientId = clientThreeId, clientName = "شركة النور للمقاولات"))
        counts["tasks"] = 5

        // Each entry: (caseId to clientId), file name, document type
        val filePlans = listOf(
            Triple(rentCaseId to clientOneId, "مذكرة دفاع في دعوى التعويض.txt", "مذكرة"),
            Triple(childCaseId to clientTwoId, "حافظة مستندات النفقة.txt", "مستند"),
            Triple(commercialCaseId to clientThreeId, "مذكرة المطالبة بالمستحقات.txt", "مذكرة")
        )

        // Each Triple is destructured. The index feeds the numeric prefix of the file name, so the
        // second plan becomes number 2.
        filePlans.forEachIndexed { index, (target, fileName, fileType) ->
            val caseId = target.first
            val clientId = target.second
            // The title is chosen by comparing ids at runtime. Any case id other than the first
            // two falls into the else branch and gets the commercial title, so a plan for another
            // case would be mislabelled unless a branch is added here.
            val caseTitle = when (caseId) {
                rentCaseId -> "صحة توقيع عقد إيجار"
                childCaseId -> "نفقة صغار"
                else -> "مطالبة تجارية بمستحقات"
            }
            // This uses the same fallback rule as the title: any client id other than the first
            // two resolves to the company name.
            val clientName = when (clientId) {
                clientOneId -> "أحمد منصور"
                clientTwoId -> "منى فؤاد"
                else -> "شركة النور للمقاولات"
            }

            // The directory is resolved per case, so each file lands beside that case's other
            // files.
            val targetDirectory = getCaseFilesDirectory(caseId)
            // The numeric prefix keeps names distinct even if two plans share a file name.
            val file = File(targetDirectory, "ملف_${index + 1}_$fileName")
            val content = """
                            هذا مستند محفوظ محلياً داخل ملف القضية ومتاح للفهرسة والبحث.
                            القضية: $caseTitle
                            الموكل: $clientName
                            نوع المستند: $fileType
                        """.trimIndent()
            // writeText replaces any existing file of the same name rather than appending, so
            // rerunning rewrites the content. UTF-8 is named explicitly so the Arabic text is
            // encoded predictably.
            file.writeText(content, Charsets.UTF_8)
            // The file name, type, title, client name and body are joined with spaces before
            // normalization. A search on any of them can then match this row.
            val searchableText = normalizeArabic(
                listOf(file.name, fileType, caseTitle, clientName, content)
                    .joinToString(separator = " ")
            )

            // The length is read after the write, so it is the encoded byte count on disk, not the
            // character count. The text is stored directly as extracted text because it is already
            // known.
            fileDao.insertFile(
                CaseFile(
                    caseId = caseId,
                    caseTitle = caseTitle,
                    clientId = clientId,
                    clientName = clientName,
                    fileName = file.name,
                    filePath = file.absolutePath,
                    docType = fileType,
                    fileLength = file.length(),
                    extractedText = content,
                    extractionStatus = "جاهز للبحث النصي",
                    normalizedSearchIndex = searchableText,
                    accentColorHex = "#D4AF37",
                    cardStyle = "rounded"
                )
            )
        }
        // This equals the size of filePlans but is still hard-coded, so adding a plan means
        // updating it.
        counts["files"] = 3

        // A total of 12000 with 6000 paid leaves 6000 outstanding.
        feeDao.insert(FeeRecord(clientId = clientTwoId, clientName = "منى فؤاد", caseId = childCaseId, caseTitle = "نفقة صغار", title = "دفعة أتعاب أولى - ملف نفقة", totalAmount = 12000.0, paidAmount = 6000.0, dueDate = "2026-07-12", status = "مستحقة", paymentMethod = "تحويل بنكي", notes = "عينة تجارية غير حقيقية."))
        // A total of 22000 with 10000 paid leaves 12000 outstanding. Only two of the five cases
        // receive fee records.
        feeDao.insert(FeeRecord(clientId = clientThreeId, clientName = "شركة النور للمقاولات", caseId = commercialCaseId, caseTitle = "مطالبة تجارية بمستحقات", title = "أتعاب أمر الأداء التجاري", totalAmount = 22000.0, paidAmount = 10000.0, dueDate = "2026-07-22", status = "مستحقة", paymentMethod = "نقدي", notes = "دفعة مرتبطة بمتابعة ملف القضية."))
        counts["fees"] = 2
}
