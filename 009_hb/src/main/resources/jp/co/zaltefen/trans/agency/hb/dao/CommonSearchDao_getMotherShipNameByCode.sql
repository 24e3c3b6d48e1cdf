SELECT t.SHP_SHIP_CODE CODE, s.VESSEL_NAMES NAME, s.VESSEL_READING SEARCH_NAME
FROM HB_SHIP_DTL t LEFT JOIN HB_SHIP_MST s ON s.KAI_CODE = t.SHP_KAI_CODE AND s.VESSEL_CODE = t.SHP_VESSEL_CODE
WHERE t.SHP_KAI_CODE = /*KaiCode*/'001'
/*IF ShipCode != null && ShipCode != ""*/AND t.SHP_SHIP_CODE LIKE /*ShipCode*/'x'/*END*/
/*IF VesselName != null && VesselName != ""*/AND s.VESSEL_NAMES LIKE /*VesselName*/'x'/*END*/
/*IF VesselNameK != null && VesselNameK != ""*/AND s.VESSEL_READING LIKE /*VesselNameK*/'x'/*END*/
/*IF CodeFromTo == "TO"*/AND t.SHP_SHIP_CODE <= /*CodeValue*/'x'/*END*/
/*IF CodeFromTo == "FROM"*/AND t.SHP_SHIP_CODE >= /*CodeValue*/'x'/*END*/
ORDER BY t.SHP_SHIP_CODE
