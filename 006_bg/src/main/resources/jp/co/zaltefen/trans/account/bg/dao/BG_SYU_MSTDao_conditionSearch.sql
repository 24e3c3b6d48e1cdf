SELECT * FROM BG_SYU_MST
WHERE KAI_CODE = /*dao.KAI_CODE*/'001'
/*IF dao.BG_SYU_CODE != null && dao.BG_SYU_CODE != ""*/AND BG_SYU_CODE LIKE /*dao.BG_SYU_CODE*/'0%'/*END*/
/*IF dao.BG_SYU_NAME_S != null && dao.BG_SYU_NAME_S != ""*/AND BG_SYU_NAME_S LIKE /*dao.BG_SYU_NAME_S*/'%a%'/*END*/
/*IF dao.BG_SYU_NAME_K != null && dao.BG_SYU_NAME_K != ""*/AND BG_SYU_NAME_K LIKE /*dao.BG_SYU_NAME_K*/'%a%'/*END*/
/*IF dao.beginCode != null && dao.beginCode != ""*/AND BG_SYU_CODE >= /*dao.beginCode*/'0'/*END*/
/*IF dao.endCode != null && dao.endCode != ""*/AND BG_SYU_CODE <= /*dao.endCode*/'9'/*END*/
/*IF dao.termBasisDate != null && dao.termBasisDate != ""*/AND STR_DATE <= TO_DATE(/*dao.termBasisDate*/'2000/01/01', 'YYYY/MM/DD') AND END_DATE >= TO_DATE(/*dao.termBasisDate*/'2000/01/01', 'YYYY/MM/DD')/*END*/
ORDER BY BG_SYU_CODE
