SELECT t.TRI_CODE CODE, t.TRI_NAME_S NAME, t.TRI_NAME_K SEARCH_NAME
FROM TRI_MST t
WHERE t.KAI_CODE = /*KaiCode*/'001'
AND t.TRI_CODE = /*TriCode*/'x'
/*IF TokuiKbn != null && TokuiKbn.trim() != ""*/AND t.TOKUI_KBN = /*TokuiKbn*/1/*END*/
/*IF KeiDate != null && KeiDate.trim() != ""*/AND TO_DATE(/*KeiDate*/'2026/04/10', 'YYYY/MM/DD') BETWEEN t.STR_DATE AND t.END_DATE/*END*/
