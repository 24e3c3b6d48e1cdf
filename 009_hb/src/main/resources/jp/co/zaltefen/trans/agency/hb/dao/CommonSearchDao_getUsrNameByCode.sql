SELECT t.USR_CODE CODE, t.USR_NAME_S NAME, t.USR_NAME_K SEARCH_NAME
FROM USR_MST t
WHERE t.KAI_CODE = /*KAI_CODE*/'001'
/*IF USR_CODE != null && USR_CODE != ""*/AND t.USR_CODE LIKE /*USR_CODE*/'x'/*END*/
/*IF USR_NAME_S != null && USR_NAME_S != ""*/AND t.USR_NAME_S LIKE /*USR_NAME_S*/'x'/*END*/
/*IF USR_NAME_K != null && USR_NAME_K != ""*/AND t.USR_NAME_K LIKE /*USR_NAME_K*/'x'/*END*/
/*IF UsrFromTo == "TO"*/AND t.USR_CODE <= /*UsrValue*/'x'/*END*/
/*IF UsrFromTo == "FROM"*/AND t.USR_CODE >= /*UsrValue*/'x'/*END*/
ORDER BY t.USR_CODE
