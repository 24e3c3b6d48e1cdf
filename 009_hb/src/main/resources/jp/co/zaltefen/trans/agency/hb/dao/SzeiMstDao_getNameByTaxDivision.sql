SELECT t.ZEI_CODE CODE, t.ZEI_NAME_S NAME, t.ZEI_NAME_K SEARCH_NAME, t.ZEI_RATE ZEIRATE
FROM SZEI_MST t
WHERE t.KAI_CODE = /*KaiCode*/'001'
/*IF ZeiCode != null && ZeiCode != ""*/AND t.ZEI_CODE LIKE /*ZeiCode*/'x'/*END*/
/*IF ZeiNameS != null && ZeiNameS != ""*/AND t.ZEI_NAME_S LIKE /*ZeiNameS*/'x'/*END*/
/*IF ZeiNameK != null && ZeiNameK != ""*/AND t.ZEI_NAME_K LIKE /*ZeiNameK*/'x'/*END*/
/*IF UsKbn != null && UsKbn != ""*/AND t.US_KBN = /*UsKbn*/2/*END*/
/*IF KeiDate != null && KeiDate != ""*/AND TO_DATE(/*KeiDate*/'2026/04/10', 'YYYY/MM/DD') BETWEEN t.STR_DATE AND t.END_DATE/*END*/
ORDER BY t.ZEI_CODE
