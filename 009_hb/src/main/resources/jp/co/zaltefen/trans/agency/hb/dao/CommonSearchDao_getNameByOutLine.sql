SELECT t.TEK_CODE CODE, t.TEK_NAME NAME, t.TEK_NAME_K SEARCH_NAME
FROM TEK_MST t
WHERE t.KAI_CODE = /*KaiCode*/'001'
/*IF TekCode != null && TekCode != ""*/AND t.TEK_CODE LIKE /*TekCode*/'x'/*END*/
/*IF TekName != null && TekName != ""*/AND t.TEK_NAME LIKE /*TekName*/'x'/*END*/
/*IF TekNameK != null && TekNameK != ""*/AND t.TEK_NAME_K LIKE /*TekNameK*/'x'/*END*/
/*IF TekKbn != null && TekKbn != ""*/AND t.TEK_KBN = /*TekKbn*/0/*END*/
/*IF DataKbn != null && DataKbn != ""*/AND t.DATA_KBN = /*DataKbn*/'11'/*END*/
/*IF KeiDate != null && KeiDate != ""*/AND TO_DATE(/*KeiDate*/'2026/04/10', 'YYYY/MM/DD') BETWEEN t.STR_DATE AND t.END_DATE/*END*/
ORDER BY t.TEK_CODE
