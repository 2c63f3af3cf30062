/*
 * Plain holder for one contract record, with a getter and setter pair for each field and no logic
 * between them. Every value, including counts, years, mileages and dates, is held as a String
 * exactly as it was set, so parsing and validation fall to whoever reads it. The fields have
 * package access, so classes in the same package can also read or write them without the
 * accessors.
 */
package com.valvoto.tom_gibbsauto.DashBoard;

/**
 * Nothing is initialized, so each getter returns null until its setter has been called. No field
 * is checked against another, for example Status against StatusContract.
 */
public class MultipleContract {

	/**
	 * Field names start with a capital letter. In each setter the bare capitalised name is the
	 * field and the lowercase parameter is the new value, so the unqualified assignment reaches
	 * the field without a this. prefix.
	 */
	String ContractID;
	String ContractNo;
	String DealerID;
	String VIN;
	String UnlimitedMileage;
	String UnlimitedTerm;
	String ValidityMileage;
	/**
	 * Dates are stored as given, with no format check.
	 */
	String ValidityDate;
	String SaleDate;
	String VehYear;
	String ContractMileage;
	String Status;
	String StatusContract;
	String Make;
	String Model;
	String CustomerID;
	String DealerTitle;
	String PlanMileage;
	String PlanTerm;
	String SubscriptionContract;
	/**
	 * Kept as text like the other counts; a caller must parse it before doing arithmetic and may
	 * receive null or any string.
	 */
	String RemaininServiceCount;
	String TradeID;
	/**
	 * A flag held as text rather than a boolean, so its meaning depends on the string values the
	 * writer chooses.
	 */
	String IsRefresh;
	String CarImage;
	
	
	public String getContractID() {
		return ContractID;
	}
	public void setContractID(String contractID) {
		ContractID = contractID;
	}
	public String getContractNo() {
		return ContractNo;
	}
	/**
	 * The parameter's different capitalisation does not matter; this sets ContractNo.
	 */
	public void setContractNo(String contractNO) {
		ContractNo = contractNO;
	}
	public String getDealerID() {
		return DealerID;
	}
	public void setDealerID(String dealerID) {
		DealerID = dealerID;
	}
	public String getVIN() {
		return VIN;
	}
	/**
	 * Parameter vIN differs in case from field VIN, which lets the plain assignment reach the
	 * field.
	 */
	public void setVIN(String vIN) {
		VIN = vIN;
	}
	public String getUnlimitedMileage() {
		return UnlimitedMileage;
	}
	public void setUnlimitedMileage(String unlimitedMileage) {
		UnlimitedMileage = unlimitedMileage;
	}
	public String getUnlimitedTerm() {
		return UnlimitedTerm;
	}
	public void setUnlimitedTerm(String unlimitedTerm) {
		UnlimitedTerm = unlimitedTerm;
	}
	public String getValidityMileage() {
		return ValidityMileage;
	}
	public void setValidityMileage(String validityMileage) {
		ValidityMileage = validityMileage;
	}
	public String getValidityDate() {
		return ValidityDate;
	}
	public void setValidityDate(String validityDate) {
		ValidityDate = validityDate;
	}
	public String getSaleDate() {
		return SaleDate;
	}
	public void setSaleDate(String saleDate) {
		SaleDate = saleDate;
	}
	public String getVehYear() {
		return VehYear;
	}
	public void setVehYear(String vehYear) {
		VehYear = vehYear;
	}
	public String getContractMileage() {
		return ContractMileage;
	}
	public void setContractMileage(String contractMileage) {
		ContractMileage = contractMileage;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getStatusContract() {
		return StatusContract;
	}
	public void setStatusContract(String statusContract) {
		StatusContract = statusContract;
	}
	public String getMake() {
		return Make;
	}
	public void setMake(String make) {
		Make = make;
	}
	public String getModel() {
		return Model;
	}
	public void setModel(String model) {
		Model = model;
	}
	public String getCustomerID() {
		return CustomerID;
	}
	public void setCustomerID(String customerID) {
		CustomerID = customerID;
	}
	public String getDealerTitle() {
		return DealerTitle;
	}
	public void setDealerTitle(String dealerTitle) {
		DealerTitle = dealerTitle;
	}
	public String getPlanMileage() {
		return PlanMileage;
	}
	public void setPlanMileage(String planMileage) {
		PlanMileage = planMileage;
	}
	public String getPlanTerm() {
		return PlanTerm;
	}
	public void setPlanTerm(String planTerm) {
		PlanTerm = planTerm;
	}
	public String getSubscriptionContract() {
		return SubscriptionContract;
	}
	public void setSubscriptionContract(String subscriptionContract) {
		SubscriptionContract = subscriptionContract;
	}
	public String getRemaininServiceCount() {
		return RemaininServiceCount;
	}
	public void setRemaininServiceCount(String remaininServiceCount) {
		RemaininServiceCount = remaininServiceCount;
	}
	public String getTradeID() {
		return TradeID;
	}
	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}
	public String getIsRefresh() {
		return IsRefresh;
	}
	public void setIsRefresh(String isRefresh) {
		IsRefresh = isRefresh;
	}
	public String getCarImage() {
		return CarImage;
	}
	public void setCarImage(String carImage) {
		CarImage = carImage;
	}
	
	
	
}
