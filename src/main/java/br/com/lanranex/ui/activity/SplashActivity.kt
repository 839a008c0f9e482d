/*
 * Hilt entry-point activity whose shown code only hands the splash layout resource to its
 * generated base class.
 */
package br.com.lanranex.ui.activity

import androidx.appcompat.app.AppCompatActivity
import br.com.lanranex.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity(R.layout.activity_splash)
