SELECT t.VESSEL_CODE CODE, t.VESSEL_NAMES NAME, t.VESSEL_READING SEARCH_NAME
FROM HB_SHIP_MST t
WHERE t.KAI_CODE = /*KaiCode*/'001'
/*IF VesselCode != null && VesselCode != ""*/AND t.VESSEL_CODE LIKE /*VesselCode*/'x'/*END*/
/*IF VesselName != null && VesselName != ""*/AND t.VESSEL_NAMES LIKE /*VesselName*/'x'/*END*/
/*IF VesselNameK != null && VesselNameK != ""*/AND t.VESSEL_READING LIKE /*VesselNameK*/'x'/*END*/
ORDER BY t.VESSEL_CODE
