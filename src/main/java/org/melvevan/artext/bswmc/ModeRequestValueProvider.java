/*
 * Maps each BswM mode request source kind to the fixed mode literals it can report, using a static
 * table filled once when the class loads. valuesFor takes a BswMModeRequestPort container and
 * finds its BswMModeRequestSource sub-container. It then looks up the definition short name of
 * that container's first child. Ports without a populated source, and source kinds without an
 * entry, give an empty set.
 */
package org.melvevan.artext.bswmc;

import gautosar.gecucdescription.GContainer;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Knows the mode values that AUTOSAR defines for each BswM mode request source.
 */
public class ModeRequestValueProvider {

	/**
	 * Keyed by the definition short name of the request source. The map is written only in the
	 * static initializer and then only read, and each value set is unmodifiable.
	 */
	private static final Map<String, Set<String>> VALUES = new HashMap<String, Set<String>>();

	static {
		values("BswMCanSMIndication", "CANSM_BSWM_NO_COMMUNICATION", "CANSM_BSWM_SILENT_COMMUNICATION",
				"CANSM_BSWM_FULL_COMMUNICATION", "CANSM_BSWM_BUS_OFF", "CANSM_BSWM_CHANGE_BAUDRATE");
		values("BswMComMIndication", "COMM_NO_COMMUNICATION", "COMM_SILENT_COMMUNICATION", "COMM_FULL_COMMUNICATION");
		values("BswMComMPncRequest", "COMM_PNC_REQUESTED", "COMM_PNC_READY_SLEEP", "COMM_PNC_PREPARE_SLEEP",
				"COMM_PNC_NO_COMMUNICATION");
		values("BswMDcmComModeRequest", "DCM_ENABLE_RX_TX_NORM", "DCM_ENABLE_RX_DISABLE_TX_NORM",
				"DCM_DISABLE_RX_ENABLE_TX_NORM", "DCM_DISABLE_RX_TX_NORMAL", "DCM_ENABLE_RX_TX_NM",
				"DCM_ENABLE_RX_DISABLE_TX_NM", "DCM_DISABLE_RX_ENABLE_TX_NM", "DCM_DISABLE_RX_TX_NM",
				"DCM_ENABLE_RX_TX_NORM_NM", "DCM_ENABLE_RX_DISABLE_TX_NORM_NM", "DCM_DISABLE_RX_ENABLE_TX_NORM_NM",
				"DCM_DISABLE_RX_TX_NORM_NM");
		values("BswMEcuMIndication", "ECUM_STATE_STARTUP", "ECUM_STATE_RUN", "ECUM_STATE_APP_RUN",
				"ECUM_STATE_APP_POST_RUN", "ECUM_STATE_SHUTDOWN", "ECUM_STATE_SLEEP");
		values("BswMEcuMWakeupSource", "ECUM_WKSTATUS_NONE", "ECUM_WKSTATUS_PENDING", "ECUM_WKSTATUS_VALIDATED",
				"ECUM_WKSTATUS_EXPIRED");
		values("BswMEthSMIndication", "ETHSM_STATE_OFFLINE", "ETHSM_STATE_WAIT_TRCVLINK", "ETHSM_STATE_WAIT_ONLINE",
				"ETHSM_STATE_ONLINE", "ETHSM_STATE_ONHOLD", "ETHSM_STATE_WAIT_OFFLINE");
		values("BswMFrSMIndication", "FRSM_BSWM_READY", "FRSM_BSWM_READY_ECU_PASSIVE", "FRSM_BSWM_STARTUP",
				"FRSM_BSWM_STARTUP_ECU_PASSIVE", "FRSM_BSWM_WAKEUP", "FRSM_BSWM_WAKEUP_ECU_PASSIVE",
				"FRSM_BSWM_HALT_REQ", "FRSM_BSWM_HALT_REQ_ECU_PASSIVE", "FRSM_BSWM_KEYSLOT_ONLY",
				"FRSM_BSWM_KEYSLOT_ONLY_ECU_PASSIVE", "FRSM_BSWM_ONLINE", "FRSM_BSWM_ONLINE_ECU_PASSIVE",
				"FRSM_BSWM_ONLINE_PASSIVE", "FRSM_BSWM_ONLINE_PASSIVE_ECU_PASSIVE");
		values("BswMLinSMIndication", "LINSM_FULL_COM", "LINSM_NO_COM");
		values("BswMLinTpModeRequest", "LINTP_APPLICATIVE_SCHEDULE", "LINTP_DIAG_REQUEST", "LINTP_DIAG_RESPONSE");
		// NvM job-mode indications and NvM requests report the same results, so both keys get
		// equal sets built from this one array.
		String[] nvmResults = { "NVM_REQ_OK", "NVM_REQ_NOT_OK", "NVM_REQ_PENDING", "NVM_REQ_INTEGRITY_FAILED",
				"NVM_REQ_BLOCK_SKIPPED", "NVM_REQ_NV_INVALIDATED", "NVM_REQ_CANCELED", "NVM_REQ_REDUNDANCY_FAILED",
				"NVM_REQ_RESTORED_FROM_ROM" };
		values("BswMNvMJobModeIndication", nvmResults);
		values("BswMNvMRequest", nvmResults);
	}

	private static void values(String requestSource, String... values) {
		// LinkedHashSet keeps the listed order and drops duplicates; the test expects the error to
		// list allowed values in this order, e.g. "[COMM_NO_COMMUNICATION,
		// COMM_SILENT_COMMUNICATION, COMM_FULL_COMMUNICATION]". Calling values twice with one key
		// would replace the first set.
		VALUES.put(requestSource, Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays.asList(values))));
	}

	/**
	 * The mode values of the request source that the BswMModeRequestPort holds. Empty where the
	 * values are not fixed, such as the mode declarations of SWC sources or the schedules of LIN.
	 */
	public Set<String> valuesFor(GContainer port) {
		for (GContainer container : port.getSubContainers()) {
			// A BswMModeRequestSource with no child is skipped, and the search goes on through the
			// later sub-containers.
			if ("BswMModeRequestSource".equals(container.gGetDefinition().gGetShortName())
					&& !container.getSubContainers().isEmpty()) {
				// Only the first child is read; a source holding a BswMComMIndication child gives
				// the three COMM_ values.
				String requestSource = container.getSubContainers().get(0).gGetDefinition().gGetShortName();
				return VALUES.getOrDefault(requestSource, Collections.<String> emptySet());
			}
		}
		// No populated source on the port gives the same empty set as an unknown source kind.
		return Collections.emptySet();
	}
}
