SELECT t.CBK_CBK_CODE CODE, t.CBK_NAME NAME, TO_CHAR(t.CBK_YKN_KBN) SEARCH_NAME, t.CBK_YKN_NO SEARCH_NO
FROM AP_CBK_MST t
WHERE t.KAI_CODE = /*KaiCode*/'001'
/*IF CbkCbkCode != null && CbkCbkCode != ""*/AND t.CBK_CBK_CODE LIKE /*CbkCbkCode*/'x'/*END*/
/*IF CbkName != null && CbkName != ""*/AND t.CBK_NAME LIKE /*CbkName*/'x'/*END*/
/*IF KeiDate != null && KeiDate != ""*/AND TO_DATE(/*KeiDate*/'2026/04/10', 'YYYY/MM/DD') BETWEEN t.STR_DATE AND t.END_DATE/*END*/
ORDER BY t.CBK_CBK_CODE
