/*
 * Asks the timeToCompleteMinutes endpoint for a minute estimate returned as a Double. It also
 * keeps the PendingOrderSimpleDto the request was made for, so getPendingOrderSimple can match the
 * result back to that order. The order is stored before the call is issued.
 */
package net.milevik.repository.rest.orders.Impl;

import android.content.Context;

import net.milevik.dtos.orders.PendingOrderSimpleDto;
import net.milevik.param.orders.TimeToCompleteMinutesParam;
import net.milevik.repository.interfaces.IRepoParametro;
import net.milevik.repository.rest.ApiShopifyARRest;
import net.milevik.repository.rest.orders.IOrdersRest;

public class TimeToCompleteMinutesRest extends ApiShopifyARRest<Double, IOrdersRest> {

    /**
     * Order tied to the latest request; every get replaces it, and it is protected so subclasses
     * can read it.
     */
    protected PendingOrderSimpleDto pendingOrderSimple;

    public TimeToCompleteMinutesRest(Context context, IRepoParametro repoParametro) {
        super(context, repoParametro, IOrdersRest.class);
    }

    public void get(PendingOrderSimpleDto pendingOrderSimpleDto,TimeToCompleteMinutesParam param,
                    CharSequence loadingScreen) {
        // Assigned before call so the order is already set while the request is in progress.
        this.pendingOrderSimple = pendingOrderSimpleDto;
        super.call(this.iApiInterface.timeToCompleteMinutes(param), loadingScreen);
    }

    public void get(PendingOrderSimpleDto pendingOrderSimpleDto,TimeToCompleteMinutesParam param) {
        this.pendingOrderSimple = pendingOrderSimpleDto;
        this.get(pendingOrderSimpleDto,param,null);
    }

    public PendingOrderSimpleDto getPendingOrderSimple() {
        return pendingOrderSimple;
    }
}
