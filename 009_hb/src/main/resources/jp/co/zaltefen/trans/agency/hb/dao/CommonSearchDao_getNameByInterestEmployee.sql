SELECT t.TRI_CODE CODE, t.TRI_NAME_S NAME, t.TRI_NAME_K SEARCH_NAME
FROM TRI_MST t
WHERE t.KAI_CODE = /*KaiCode*/'001'
/*IF TriCode != null && TriCode != ""*/AND t.TRI_CODE LIKE /*TriCode*/'x'/*END*/
/*IF TriNameS != null && TriNameS != ""*/AND t.TRI_NAME_S LIKE /*TriNameS*/'x'/*END*/
/*IF TriNameK != null && TriNameK != ""*/AND t.TRI_NAME_K LIKE /*TriNameK*/'x'/*END*/
/*IF KeiDate != null && KeiDate != ""*/AND TO_DATE(/*KeiDate*/'2026/04/10', 'YYYY/MM/DD') BETWEEN t.STR_DATE AND t.END_DATE/*END*/
ORDER BY t.TRI_CODE
