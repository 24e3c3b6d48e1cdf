SELECT t.VESSEL_CODE CODE, t.VESSEL_NAMES NAME, t.VESSEL_READING SEARCH_NAME
FROM HB_SHIP_MST t
WHERE t.KAI_CODE = /*kaiCode*/'001'
/*IF vesCode != null && vesCode != ""*/AND t.VESSEL_CODE LIKE /*vesCode*/'x'/*END*/
/*IF vesNameS != null && vesNameS != ""*/AND t.VESSEL_NAMES LIKE /*vesNameS*/'x'/*END*/
/*IF vesNameK != null && vesNameK != ""*/AND t.VESSEL_READING LIKE /*vesNameK*/'x'/*END*/
/*IF CodeFromTo == "TO"*/AND t.VESSEL_CODE <= /*CodeValue*/'x'/*END*/
/*IF CodeFromTo == "FROM"*/AND t.VESSEL_CODE >= /*CodeValue*/'x'/*END*/
ORDER BY t.VESSEL_CODE
