SELECT AC_CODE CODE, AC_NAMES NAME, AC_READING SEARCH_NAME FROM HB_AC_MST
WHERE KAI_CODE = /*KaiCode*/'001'
/*IF AcCode != null && AcCode != ""*/AND AC_CODE LIKE /*AcCode*/'A%'/*END*/
/*IF AcName != null && AcName != ""*/AND AC_NAMES LIKE /*AcName*/'%a%'/*END*/
/*IF AcNameK != null && AcNameK != ""*/AND AC_READING LIKE /*AcNameK*/'%a%'/*END*/
/*IF AcFromTo == "TO"*/AND AC_CODE <= /*AcValue*/'A9'/*END*/
/*IF AcFromTo == "FROM"*/AND AC_CODE >= /*AcValue*/'A1'/*END*/
ORDER BY AC_CODE
